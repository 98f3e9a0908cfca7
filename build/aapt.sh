#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin wrote
# target/aar/main.txt (AARs of compile+runtime scope) and target/aar/all.txt (also test scope),
# both in Maven's class-path order.
#  1. unpacks every AAR into target/aar/<artifact>-<version>/ and rewrites the few aapt2-only
#     constructs of its res/ that Debian's aapt (v1) rejects
#  2. copies each main AAR's classes.jar (+ libs/*.jar) into target/classes and each test-only AAR's
#     into target/test-classes, so maven-compiler-plugin and surefire both see them
#  3. runs aapt once: src/main/res first, then every AAR's res as an overlay, against the API 29
#     framework; writes the app's R.java and the resource apk target/resources.ap_
#  4. writes one small R class per library package and for com.android.common (its nested classes
#     extend the app's, so the library bytecode's getstatic androidx/foo/R$id.bar resolves through
#     the superclass)
set -euo pipefail
BASEDIR=$1; TARGET=$2; APP_PACKAGE=$3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

AARDIR=$TARGET/aar
GEN=$TARGET/generated-sources/r
mkdir -p "$AARDIR"

# A changed dependency set leaves stale classes behind in target/classes: start those over.
if ! cat "$AARDIR/main.txt" "$AARDIR/all.txt" | cmp -s - "$AARDIR/.last" 2>/dev/null; then
  rm -rf "$TARGET/classes" "$TARGET/test-classes" "$TARGET/maven-status"
  cat "$AARDIR/main.txt" "$AARDIR/all.txt" > "$AARDIR/.last"
  FRESH=1
else
  FRESH=0
fi
mkdir -p "$TARGET/classes" "$TARGET/test-classes"

split() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t MAIN < <(split "$AARDIR/main.txt")
mapfile -t ALL < <(split "$AARDIR/all.txt")

sanitize_res() { # rewrite aapt2-only syntax into what aapt (v1) reads
  local res=$1
  [ -d "$res" ] || return 0
  # layouts etc.: forward references @id/x to an id declared further down the same file
  find "$res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{="\@id/}{="\@+id/}g'
  find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;             # <id name="x"/> shorthand
    s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:[^"]*")}{$1$2}g;  # format= on a framework
    s{(<attr\b[^>]*?name="android:[^"]*"[^>]*?)\s+format="[^"]*"}{$1}g;      #   attr in declare-styleable
  '
}
unpack() { # aar -> its directory (unpacked again only when the aar is newer)
  local aar=$1 dir=$AARDIR/$(basename "$1" .aar)
  if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    sanitize_res "$dir/res"
    touch "$dir/.stamp"
  fi
  echo "$dir"
}
classes_into() { # dir dest
  local dir=$1 dest=$2 j
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
}
is_main() { local x; for x in "${MAIN[@]}"; do [ "$x" = "$1" ] && return 0; done; return 1; }

RES_ARGS=(-S "$BASEDIR/src/main/res")
ASSET_ARGS=()
if [ -d "$BASEDIR/src/main/assets" ]; then ASSET_ARGS+=(-A "$BASEDIR/src/main/assets"); fi
PACKAGES=()
for aar in "${ALL[@]}"; do
  dir=$(unpack "$aar")
  if is_main "$aar"; then
    if [ "$FRESH" = 1 ] || [ ! -f "$TARGET/classes/.aar-classes" ]; then classes_into "$dir" "$TARGET/classes"; fi
    case $(basename "$dir") in support-compat-*) continue;; esac  # classes only, for arouter-api
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
    if [ -d "$dir/assets" ]; then ASSET_ARGS+=(-A "$dir/assets"); fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then PACKAGES+=("$pkg"); fi
  else
    if [ "$FRESH" = 1 ] || [ ! -f "$TARGET/test-classes/.aar-classes" ]; then classes_into "$dir" "$TARGET/test-classes"; fi
  fi
done
touch "$TARGET/classes/.aar-classes" "$TARGET/test-classes/.aar-classes"

rm -rf "$GEN"; mkdir -p "$GEN"
CMD=("$AAPT" package -f -m --auto-add-overlay
  -M "$BASEDIR/src/main/AndroidManifest.xml"
  -I "$FRAMEWORK"
  "${RES_ARGS[@]}"
  ${ASSET_ARGS[@]+"${ASSET_ARGS[@]}"}
  -J "$GEN"
  -F "$TARGET/resources.ap_")
printf '%q ' "${CMD[@]}" > "$AARDIR/aapt-command.txt"; echo >> "$AARDIR/aapt-command.txt"
"${CMD[@]}" > "$AARDIR/aapt.log" 2>&1 || { cat "$AARDIR/aapt.log" >&2; exit 1; }

APP_R=$GEN/${APP_PACKAGE//.//}/R.java
# library R classes: subclasses of the app's nested R classes (which therefore lose 'final')
perl -pi -e 's/^    public static final class (\w+) \{/    public static class $1 {/' "$APP_R"
mapfile -t TYPES < <(sed -n 's/^    public static class \([a-z_]*\) {/\1/p' "$APP_R")
PACKAGES+=(com.android.common)  # the in-house library's own R
for pkg in $(printf '%s\n' "${PACKAGES[@]}" | sort -u); do
  out=$GEN/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  {
    echo "package $pkg;"
    echo "/** Generated by build/aapt.sh: $pkg's resources are merged into $APP_PACKAGE.R. */"
    echo "public final class R {"
    echo "  private R() {}"
    for t in "${TYPES[@]}"; do echo "  public static final class $t extends $APP_PACKAGE.R.$t {}"; done
    echo "}"
  } > "$out"
done
echo "aapt: $(( ${#RES_ARGS[@]} / 2 )) res dirs, $(printf '%s\n' "${PACKAGES[@]}" | sort -u | wc -l) library R classes"
