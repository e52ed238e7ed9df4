#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. Run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin:copy-dependencies put the AARs in target/aar/{main,test}/.
#  1. AAR classes.jar + libs/*.jar  -> unzipped into target/classes (main) / target/test-classes (test-only AARs)
#  2. public.xml generated from the hand-kept R.java files (their fixed ids must be the ids of the table)
#  3. aapt v1: app res + all AAR res -> target/android/resources.ap_ and the AARs' R.java (same table)
#  4. gcc: host build of the JNI stub (stubs/native-lib) -> target/native/libnative-lib.so
#  5. src/main/java less build/excluded-sources.txt -> target/compile-src (what kotlinc and javac compile)
set -euo pipefail
BASE=${1:?basedir}; T=${2:-$BASE/target}; A=$T/android
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$T/generated-sources/aapt
for tool in aapt unzip gcc; do command -v $tool >/dev/null || { echo "missing $tool (apt-get install -y aapt android-framework-res unzip gcc)" >&2; exit 1; }; done
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK (apt-get install -y android-framework-res)" >&2; exit 1; }
mkdir -p "$A" "$T/classes" "$T/test-classes" "$GEN"

# ---- 1. AAR classes onto the class paths ------------------------------------------------------
# target/aar/{main,test}/*.aar were copied by maven-dependency-plugin:copy-dependencies
X=$T/aar/x; rm -rf "$X"; mkdir -p "$X/main" "$X/test"
unpack_classes() { # $1 exploded aar dir, $2 dest
  local j
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d "$2"
  done; rm -f "$2/module-info.class"; return 0
}
for f in "$T"/aar/main/*.aar; do
  d=$X/main/$(basename "$f" .aar); unzip -qqo "$f" -d "$d"
  unpack_classes "$d" "$T/classes"
done
for f in "$T"/aar/test/*.aar; do
  [ -f "$T/aar/main/$(basename "$f")" ] && continue
  d=$X/test/$(basename "$f" .aar); unzip -qqo "$f" -d "$d"
  unpack_classes "$d" "$T/test-classes"
done

# ---- 2. public.xml from the R.java files kept in src/main/java -------------------------------
# R field names are resource names with '.' (and '-') turned into '_': map them back with the
# names declared in the app's own res/values*.
RES_APP=$A/res-app
rm -rf "$RES_APP"; mkdir -p "$RES_APP"; cp -r "$BASE"/src/main/res/. "$RES_APP"/
mkdir -p "$RES_APP/values"
grep -rhoE 'name="[^"]+"' "$BASE"/src/main/res/values*/ 2>/dev/null | sed -E 's/name="([^"]+)"/\1/' | sort -u \
  | awk '{ k=$0; gsub(/[.:-]/,"_",k); print k, $0 }' > "$A/names.map"
R_FILES=$(grep -rlE '^public final class R \{' "$BASE/src/main/java" --include=R.java || true)
awk -v MAP="$A/names.map" '
  BEGIN { while ((getline l < MAP) > 0) { split(l, f, " "); real[f[1]] = f[2] } }
  /public static final class [a-z]+ \{/ { type = $5 }
  type != "styleable" && /public static (final )?int [A-Za-z0-9_]+ = 0x7f[0-9a-fA-F]+;/ {
    name = $0; sub(/.*int /, "", name); sub(/ =.*/, "", name)
    id = $0; sub(/.*= /, "", id); sub(/;.*/, "", id)
    n = (name in real) ? real[name] : name
    key = type "/" n
    if (key in seen) { if (seen[key] != id) { print "conflicting ids for " key ": " seen[key] " vs " id > "/dev/stderr"; bad = 1 } next }
    seen[key] = id; print "  <public type=\"" type "\" name=\"" n "\" id=\"" id "\" />"
  }
  END { exit bad }' $R_FILES | grep -vFf <(sed -nE 's#^([a-z]+)/([^ #]+).*#type="\1" name="\2"#p' "$BASE/build/unused-resources.txt") > "$A/public.body"
# aapt v1 aborts ("First type is not attr!") unless attr is type 0x01; aapt2 put attr at 0x7f04.
# Link with the two type ids exchanged, exchange them back afterwards (build/ResTypeSwap.java).
ATTR_T=$(sed -nE 's/.*type="attr".*id="0x7f(..)....".*/\1/p' "$A/public.body" | sort -u)
[ "$(echo "$ATTR_T" | grep -c .)" -le 1 ] || { echo "attr ids of several type ids: $ATTR_T" >&2; exit 1; }
SWAP=${ATTR_T:-01}
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  perl -pe "s/id=\"0x7f(..)/'id=\"0x7f'.(\$1 eq '$SWAP' ? '01' : \$1 eq '01' ? '$SWAP' : \$1)/e" "$A/public.body"
  # ids made by @+id/ in XML files are not yet "defined" when aapt v1 checks public.xml
  sed -nE 's/.*type="id" name="([^"]+)".*/  <item type="id" name="\1"\/>/p' "$A/public.body"
  echo '</resources>'; } > "$RES_APP/values/public.xml"

# ---- 3. aapt v1 ---------------------------------------------------------------------------------
# aapt v1 links against framework-res.apk = API 29: AAR res dirs qualified -v30 and up name
# android:attrs it does not know, so they are left out: at SDK 35 Robolectric then sees the lower-qualified fallbacks.
RES_ARGS=(-S "$RES_APP"); PKGS=()
for d in "$X"/main/*/; do
  [ -d "$d/res" ] || continue
  if [ -n "$(ls -A "$d/res")" ]; then
    R=$A/res-lib/$(basename "$d"); rm -rf "$R"; mkdir -p "$R"
    for q in "$d"/res/*/; do
      api=$(basename "$q" | grep -oE -- '-v[0-9]+$' | tr -d -- '-v' || true)
      if [ -n "$api" ] && [ "$api" -gt "${AAPT_MAX_RES_API:-29}" ]; then continue; fi
      cp -r "$q" "$R"/
    done
    RES_ARGS+=(-S "$R")
  fi
  p=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | sed -E 's/package="([^"]+)"/\1/')
  [ -s "$d/R.txt" ] && [ -n "$p" ] && PKGS+=("$p")
done
perl "$BASE/build/fix-aar-res.pl" "$A/res-lib"

# android:attrs newer than framework-res.apk (API 29) that unqualified AAR res still name (core's
# android:lStar): declare them, with their real ids read from android-all's android.R$attr, in a
# small extra "android" package that aapt gets as a second -I.
ANDROID_ALL=${ANDROID_ALL_JAR:?set by the pom}
aapt dump resources "$FRAMEWORK" 2>/dev/null | grep -oE 'android:attr/[A-Za-z0-9_]+' | sed 's#android:attr/##' | sort -u > "$A/fw-attrs.txt"
grep -rhoE 'android:[A-Za-z][A-Za-z0-9_]*' "$A/res-lib" "$RES_APP" | sed 's/android://' | sort -u > "$A/used-android-names.txt"
javap -cp "$ANDROID_ALL" -constants 'android.R$attr' | sed -nE 's/.* int ([A-Za-z0-9_]+) = ([0-9]+);/\1 \2/p' > "$A/android-all-attrs.txt"
EXT=$A/android-ext; rm -rf "$EXT"; mkdir -p "$EXT/res/values"
{ echo '<resources>'
  comm -23 "$A/used-android-names.txt" "$A/fw-attrs.txt" | while read -r n; do
    id=$(awk -v n="$n" '$1==n {print $2}' "$A/android-all-attrs.txt")
    if [ -n "$id" ]; then printf '  <attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n  <public type="attr" name="%s" id="0x%08x"/>\n' "$n" "$n" "$id"; fi
  done
  echo '</resources>'; } > "$EXT/res/values/attrs.xml"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$EXT/AndroidManifest.xml"
EXT_ARGS=()
if grep -q '<attr ' "$EXT/res/values/attrs.xml"; then
  aapt package -f -x -M "$EXT/AndroidManifest.xml" -S "$EXT/res" -F "$EXT/android-ext.apk"
  EXT_ARGS=(-I "$EXT/android-ext.apk")
fi

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version 23 --target-sdk-version 35 \
  -M "$MANIFEST" -I "$FRAMEWORK" "${EXT_ARGS[@]}" "${RES_ARGS[@]}" \
  -J "$GEN" --extra-packages "$EXTRA" --output-text-symbols "$A" \
  -F "$A/resources.ap_" 2>&1 | { grep -vE 'Package not found for resource #0101|ResourceType W .*(entry count inconsistent|beyond type entryCount|larger than entry count)' || true; }
[ "${PIPESTATUS[0]}" = 0 ] || { echo "aapt failed" >&2; exit 1; }
if [ "$SWAP" != 01 ]; then
  java "$BASE/build/ResTypeSwap.java" "$A/resources.ap_" "$A/resources.swapped.ap_" 01 "$SWAP"
  mv "$A/resources.swapped.ap_" "$A/resources.ap_"
  find "$GEN" -name R.java -print0 | xargs -0 perl -pi -e "s/0x7f(01|$SWAP)([0-9a-fA-F]{4})/'0x7f'.(\$1 eq '01' ? '$SWAP' : '01').\$2/ge" "$A/R.txt"
fi
cp "$MANIFEST" "$A/AndroidManifest.xml"
# the app's own R classes are kept by hand in src/main/java: drop aapt's copies of them
for r in $R_FILES; do rm -f "$GEN/${r#$BASE/src/main/java/}"; done

# ---- 4. JNI stub for the host --------------------------------------------------------------------
if ls "$BASE"/stubs/native-lib/*.c >/dev/null 2>&1; then
  JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
  mkdir -p "$T/native"
  gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o "$T/native/libnative-lib.so" "$BASE"/stubs/native-lib/*.c
fi

# ---- 5. the sources that compile -----------------------------------------------------------------
SRC=$T/compile-src; rm -rf "$SRC"; mkdir -p "$SRC"
(cd "$BASE/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' \
  | grep -vxFf <(sed -E 's/[[:space:]]*#.*//; /^$/d' "${EXCLUDED_SOURCES:-$BASE/build/excluded-sources.txt}") | xargs cp --parents -t "$SRC")
echo "android-prepare: $(ls "$X"/main | wc -l) AARs, $(printf '%s\n' "${PKGS[@]}" | sort -u | wc -l) R packages, $(wc -l < "$A/public.body") pinned ids"
