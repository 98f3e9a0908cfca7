#!/usr/bin/env bash
# Developer check, not part of the build: runs aapt and javac over the whole tree in a private temp
# dir (safe in parallel) and prints the compile errors located under the given paths.
# Needs one earlier `mvn generate-sources` (target/aar). Usage: bash build/check.sh PATH...
set -uo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd); TARGET=$BASE/target; APP=com.valtefen.zztx
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
T=$(mktemp -d /tmp/check.XXXXXX); trap 'rm -rf "$T"' EXIT
mapfile -t MAIN < <(tr ':' '\n' < "$TARGET/aar/main.txt" | sed '/^$/d')
CK=$TARGET/check; mkdir -p "$CK"
if [ ! -f "$CK/cp.txt" ]; then
  ( cd "$BASE" && mvn -q -B dependency:build-classpath -Dmdep.outputFile="$CK/jars.txt" -Dmdep.includeScope=compile >/dev/null )
  mkdir -p "$CK/aarclasses"
  for aar in "${MAIN[@]}"; do d=$TARGET/aar/$(basename "$aar" .aar)
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$CK/aarclasses"; done; done
  echo "$CK/aarclasses:$(tr ':' '\n' < "$CK/jars.txt" | grep -v '\.aar$' | paste -sd:)" > "$CK/cp.txt"
fi
RES=(-S "$BASE/src/main/res"); PKGS=(com.android.common)
for aar in "${MAIN[@]}"; do d=$TARGET/aar/$(basename "$aar" .aar)
  case $(basename "$d") in support-compat-*) continue;; esac
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && PKGS+=("$p")
done
mkdir -p "$T/gen" "$T/out"
if ! aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" "${RES[@]}" -J "$T/gen" > "$T/aapt.log" 2>&1; then
  echo "== aapt failed:"; grep -v '^\s*$' "$T/aapt.log" | head -60; exit 1; fi
R=$T/gen/${APP//.//}/R.java
perl -pi -e 's/^    public static final class (\w+) \{/    public static class $1 {/' "$R"
mapfile -t TYPES < <(sed -n 's/^    public static class \([a-z_]*\) {/\1/p' "$R")
for p in $(printf '%s\n' "${PKGS[@]}" | sort -u); do o=$T/gen/${p//.//}/R.java; mkdir -p "$(dirname "$o")"
  { echo "package $p; public final class R {"; for t in "${TYPES[@]}"; do echo " public static final class $t extends $APP.R.$t {}"; done; echo "}"; } > "$o"; done
find "$BASE/src/main/java" "$BASE/stubs/sdk" "$T/gen" -name '*.java' 2>/dev/null > "$T/files"
javac -J-Xmx3g -encoding UTF-8 -proc:none -nowarn -Xmaxerrs 100000 -Xlint:none -XDshould-stop.ifError=FLOW -d "$T/out" -cp "$(cat "$CK/cp.txt")" -sourcepath "$T/none" @"$T/files" > "$T/javac.log" 2>&1
python3 - "$T/javac.log" "$BASE" "$@" <<'PY'
import sys, re, os
log, base, paths = sys.argv[1], sys.argv[2], [os.path.abspath(p) for p in sys.argv[3:]] or [sys.argv[2]]
blocks, cur = [], None
for line in open(log, errors='replace'):
    m = re.match(r'^(/\S+\.java):\d+: error:', line)
    if m: cur = [m.group(1), line]; blocks.append(cur)
    elif cur is not None and not re.match(r'^\d+ errors?$', line): cur.append(line)
shown = [b for b in blocks if any(b[0].startswith(p) for p in paths)]
for b in shown: sys.stdout.write(''.join(b[1:]))
files = {}
for b in blocks: files[b[0]] = files.get(b[0], 0) + 1
print(f"== {len(shown)} errors in the given paths; {len(blocks)} errors in all, in {len(files)} files")
PY
