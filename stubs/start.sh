#!/usr/bin/env bash
# Starts the replacement server of stubs/ (stubs/server, JDK only) in the background on loopback,
# from the project root, and waits until it listens. Settings: stubs/stubs.properties (or
# $STUBS_SETTINGS, STUBS_<NAME> variables). Writes <run.dir>/server.pid and server.log; stop it
# with stubs/stop.sh.
set -euo pipefail
cd "$(dirname "$0")/.."
SETTINGS=${STUBS_SETTINGS:-stubs/stubs.properties}
RUN=${STUBS_RUN_DIR:-$(sed -n 's/^run\.dir=//p' "$SETTINGS")}
mkdir -p "$RUN/classes"
if [ -f "$RUN/server.pid" ] && kill -0 "$(cat "$RUN/server.pid")" 2>/dev/null; then
  echo "stubs: replacement server already running (pid $(cat "$RUN/server.pid"))"; exit 0
fi
javac -nowarn -d "$RUN/classes" stubs/server/*.java
rm -f "$RUN/server.ready"
nohup java -cp "$RUN/classes" StubServer > "$RUN/server.log" 2>&1 &
echo $! > "$RUN/server.pid"
for _ in $(seq 1 150); do
  [ -f "$RUN/server.ready" ] && { tail -1 "$RUN/server.log"; exit 0; }
  kill -0 "$(cat "$RUN/server.pid")" 2>/dev/null || break
  sleep 0.2
done
echo "stubs: replacement server did not start, see $RUN/server.log:" >&2
cat "$RUN/server.log" >&2
exit 1
