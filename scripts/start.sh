#!/bin/bash
# The start: builds the app, starts the stub API server on 127.0.0.1 (port $PORT, default 8080) and
# launches the app's launcher activity under Robolectric with the base-URL setting pointing at that
# server; a screenshot of the first screen is written to target/start.png.
set -e
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=AppStart -Dport="${PORT:-8080}"
echo "screenshot: $(pwd)/target/start.png"
