#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (see pom.xml). Inputs are ordered lists of .aar files
# written by maven-dependency-plugin:build-classpath. Does, with no Android SDK:
#  1. unpack every AAR (classes.jar, libs/*.jar, res/, AndroidManifest.xml) under target/aar/
#  2. explode the AAR classes into target/classes (test-scoped AARs into target/test-classes), so
#     kotlinc, javac and surefire see them (Maven never puts an .aar on a classpath)
#  3. run Debian's aapt2 once over app res + all library res (overlays) against the framework table ($5):
#     -> R.java for the app package and for every library package (--extra-packages), same ids
#     -> target/resources.ap_ (binary resources.arsc + compiled xml) for Robolectric
#  4. write com/android/tools/test_config.properties, which Robolectric reads to find them
set -euo pipefail

BASEDIR=$1          # ${project.basedir}
BUILD=$2            # ${project.build.directory}
AARS=$3             # file with ':'-separated .aar paths (compile+runtime scope)
TEST_AARS=$4        # file with ':'-separated .aar paths (test scope only)
FRAMEWORK=$5         # framework resource table to link against (-I)
APP_PACKAGE=${6:-}  # optional: defaults to the package= of src/main/AndroidManifest.xml

AAPT=${AAPT:-aapt2}
command -v "$AAPT" >/dev/null || { echo "aapt2 not found: apt-get install -y aapt" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK" >&2; exit 1; }

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
GEN=$BUILD/generated-sources/aapt
GEN_TEST_RES=$BUILD/generated-test-resources/robolectric
CLASSES=$BUILD/classes
TEST_CLASSES=$BUILD/test-classes
APK=$BUILD/resources.ap_

manifest_package() { grep -o 'package="[^"]*"' "$1" | head -1 | sed 's/package="\(.*\)"/\1/'; }
[ -n "$APP_PACKAGE" ] || APP_PACKAGE=$(manifest_package "$MANIFEST")

# Debian's aapt2 (android 10) rejects some things that newer AARs contain; rewrite the unpacked copy:
#  - <id name="x"/>                          -> <item type="id" name="x"/>   (lifecycle 2.3, savedstate 1.1)
#  - <attr format="float" name="android:alpha"/> inside declare-styleable -> drop the format
#    ("Attribute android:alpha has already been defined", constraintlayout 2.0.x)
#  - "@id/x" forward references -> "@+id/x" (see below)
sanitize_res() {
  [ -d "$1" ] || return 0
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"( )?/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:([^"]*)"#<attr name="android:\1"#g'
  # - forward references "@id/x" before the "@+id/x" that declares x (material 1.4 layouts):
  #   aapt resolves ids in file order, so turn every reference into "@+id/x" (declares-if-missing)
  find "$1" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  # - <macro name="x">value</macro> (material >= 1.6, an aapt2-4.1+ type that neither Debian aapt nor
  #   Debian aapt2 2.19 knows): inline every @macro/x reference and drop the definitions
  local sedf
  if grep -rqs '<macro name=' "$1"; then
    sedf=$(mktemp)
    grep -rho '<macro name="[^"]*">[^<]*</macro>' "$1" | \
      sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1\\b|\2|g#' > "$sedf"
    find "$1" -name '*.xml' -print0 | xargs -0 -r sed -i -E -e '/<macro name="[^"]*">[^<]*<\/macro>/d' -f "$sedf" -f "$sedf"
    rm -f "$sedf"
  fi
}

# unpack one aar into $BUILD/aar/<name>/ and explode its jars into $2
unpack() { # aar-file classes-dir
  local aar=$1 out=$2 name dir j
  name=$(basename "$aar" .aar)
  dir=$BUILD/aar/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar" classes.jar AndroidManifest.xml R.txt res libs 2>/dev/null || true)
    sanitize_res "$dir/res"
    touch "$dir/.done"
  fi
  mkdir -p "$out"
  local mark="$dir/.exploded-$(basename "$out")"
  if [ ! -f "$mark" ] || [ "$dir/.done" -nt "$mark" ] || [ ! -d "$out/META-INF" ]; then
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] && (cd "$out" && jar xf "$j")
    done
    rm -f "$out/META-INF/MANIFEST.MF"
    touch "$mark"
  fi
  echo "$dir"
}

LIB_RES=()
EXTRA_PKGS=()
IFS=':' read -r -a list <<< "$(tr -d '\n' < "$AARS")"
for aar in "${list[@]}"; do
  [ -n "$aar" ] || continue
  dir=$(unpack "$aar" "$CLASSES")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then LIB_RES+=(-S "$dir/res"); fi
  # a library needs its own R class only if it declares/uses resources (non-empty R.txt)
  if [ -s "$dir/R.txt" ]; then
    pkg=$(manifest_package "$dir/AndroidManifest.xml")
    # androidx.activity: the first commit's own androidx/activity/R.java (fixed ids) is the one built
    [ "$pkg" = "$APP_PACKAGE" ] || [ "$pkg" = androidx.activity ] || EXTRA_PKGS+=("$pkg")
  fi
done
if [ -f "$TEST_AARS" ]; then
  IFS=':' read -r -a tlist <<< "$(tr -d '\n' < "$TEST_AARS")"
  for aar in "${tlist[@]}"; do [ -n "$aar" ] && unpack "$aar" "$TEST_CLASSES" >/dev/null; done
fi

STAMP=$BUILD/aapt.stamp
if [ -f "$STAMP" ] && [ -f "$APK" ] && [ -d "$GEN" ] && \
   [ -z "$(find "$MANIFEST" "$RES" "$AARS" "$0" $( [ -d "$ASSETS" ] && echo "$ASSETS") -newer "$STAMP" -print -quit)" ]; then
  echo "aapt: up to date"; exit 0
fi
rm -rf "$GEN"; mkdir -p "$GEN"
ASSET_ARGS=(); [ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")
EXTRA=$(IFS=:; echo "${EXTRA_PKGS[*]}")
# Debian's aapt2 (2.19, android 10): compile each res dir, then link with overlay semantics (-R: the
# LAST one wins), so libraries go in reverse order and the app last.
CDIR=$BUILD/aapt2; rm -rf "$CDIR"; mkdir -p "$CDIR"
OVERLAYS=(); i=0
for ((k=${#LIB_RES[@]}-1; k>=1; k-=2)); do
  i=$((i+1)); "$AAPT" compile --dir "${LIB_RES[$k]}" -o "$CDIR/lib$i.zip"; OVERLAYS+=(-R "$CDIR/lib$i.zip")
done
"$AAPT" compile --dir "$RES" -o "$CDIR/app.zip"
"$AAPT" link -I "$FRAMEWORK" --manifest "$MANIFEST" -o "$APK" --java "$GEN" --auto-add-overlay \
  ${EXTRA:+--extra-packages "$EXTRA"} --output-text-symbols "$BUILD/R.txt" "${ASSET_ARGS[@]}" \
  "${OVERLAYS[@]}" -R "$CDIR/app.zip"
# aapt leaves the UTF-8 flag (bit 11) off, and Robolectric then reads entry names as ISO-8859-1, so an
# asset with a Chinese name is listed but can't be opened: set the flag on every non-ASCII name.
python3 - "$APK" <<'PY'
import struct, sys
b = bytearray(open(sys.argv[1], 'rb').read())
eocd = b.rfind(b'PK\x05\x06'); n, _, off = struct.unpack_from('<HII', b, eocd + 10)
for _ in range(n):
    nl, el, cl = struct.unpack_from('<HHH', b, off + 28); local, = struct.unpack_from('<I', b, off + 42)
    if any(c > 127 for c in b[off + 46:off + 46 + nl]):
        b[off + 9] |= 0x08; b[local + 7] |= 0x08
    off += 46 + nl + el + cl
open(sys.argv[1], 'wb').write(b)
PY

mkdir -p "$GEN_TEST_RES/com/android/tools"
# Robolectric 4.18.1 (org.robolectric.internal.DefaultManifestFactory) reads exactly these three keys;
# android_merged_resources / android_merged_assets are no longer read (legacy resource mode is gone).
cat > "$GEN_TEST_RES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
EOF
touch "$STAMP"
echo "aapt: R for $APP_PACKAGE + ${#EXTRA_PKGS[@]} library packages, $(( ${#LIB_RES[@]} / 2 )) library res dirs -> $APK"
