#!/usr/bin/env bash
# Stand-in for the PDU: starts Debian's snmpsimd on 127.0.0.1:PORT (default 16100), serving the
# data files in stubs/pdu/ (community = file name: public, othervendor, othermodel). It runs in
# the foreground until stopped. Started as root, snmpsimd drops to nobody/nogroup, which must be
# able to read the data and write the cache, so both go to a fresh directory that user owns.
set -eu
port="${1:-16100}"
work="$(mktemp -d)"
mkdir "$work/data" "$work/cache"
cp "$(dirname "$0")"/pdu/*.snmprec "$work/data/"
user_options=()
if [ "$(id -u)" = 0 ]; then
	chown -R nobody:nogroup "$work"
	user_options=(--process-user=nobody --process-group=nogroup)
fi
cd "$work"
exec snmpsimd --data-dir="$work/data" --cache-dir="$work/cache" \
	--agent-udpv4-endpoint="127.0.0.1:$port" "${user_options[@]}"
