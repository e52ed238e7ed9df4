#!/usr/bin/env bash
# Stops the replacement server that stubs/start.sh started (by its recorded pid only).
set -euo pipefail
cd "$(dirname "$0")/.."
SETTINGS=${STUBS_SETTINGS:-stubs/stubs.properties}
RUN=${STUBS_RUN_DIR:-$(sed -n 's/^run\.dir=//p' "$SETTINGS")}
if [ -f "$RUN/server.pid" ]; then
  kill "$(cat "$RUN/server.pid")" 2>/dev/null || true
  rm -f "$RUN/server.pid"
fi
