#!/bin/bash
# Grows build/excluded.txt until the compile passes: each round leaves out the files with errors (and, when kotlinc
# crashes on a file, that file). Usage: bash build/excluded_update.sh [rounds]; start from an empty list to re-admit files.
ROOT=${ROOT:-$(cd "$(dirname "$0")/.." && pwd)}; export ROOT; cd "$ROOT"
export MAVEN_OPTS="-Xmx7g -Xss4m"
D=${BUILD_DIR:-/tmp/fixbuild}
for i in $(seq 1 ${1:-12}); do
  mvn -B -q -o compile -pl build/app -Dapp.build.dir=$D > ${LOG:-/tmp/fix.log} 2>&1
  rc=$?
  n0=$(wc -l < build/excluded.txt)
  python3 "$ROOT/build/excluded_add.py" ${LOG:-/tmp/fix.log}
  n1=$(wc -l < build/excluded.txt)
  echo "round $i rc=$rc excluded $n0 -> $n1 $(date -u +%H:%M)"
  [ $rc = 0 ] && break
  [ $n0 = $n1 ] && { echo "no progress"; grep ERROR ${LOG:-/tmp/fix.log} | head -20; break; }
done
