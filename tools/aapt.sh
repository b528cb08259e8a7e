#!/usr/bin/env bash
# The Android resource step of the Maven build. exec-maven-plugin runs it in generate-sources, after
# maven-dependency-plugin:list has written the AARs Maven resolved, with their paths in the local repository:
# compile/runtime ones to target/aars.txt, test-only ones to target/test-aars.txt. It
#   1. unzips each AAR to target/aars/<groupId>.<artifactId>-<version>/ (once) and rewrites the aapt2-only
#      spellings that aapt v1 rejects (aapt1-compat.pl);
#   2. puts each AAR's classes.jar (and libs/*.jar) into target/classes (test AARs: target/test-classes),
#      because Maven puts no AAR on a class path;
#   3. builds target/aapt/framework-ext.apk: a tiny "android" package declaring the framework attributes newer
#      than Android 10 (android:lStar, ...) with their real IDs, read from android-all's android.R$attr;
#   4. runs aapt (v1, Debian's) on src/main/res + every AAR's res/ against Android 10's framework-res.apk
#      (+ framework-ext.apk):
#        R.java for the app package and every library package -> target/generated-sources/r
#        resource apk (resources.arsc, compiled res, binary manifest, assets) -> target/aapt/resources.ap_
# Usage: aapt.sh BASEDIR BUILD_DIR [ANDROID_ALL_JAR] [OWN_PACKAGES]
#   OWN_PACKAGES: colon list of the project's own library packages that read an R class of their own
set -euo pipefail
base=$1 target=$2 android_all=${3:-} own=${4:-} tools=$(cd "$(dirname "$0")" && pwd)
out=$target/aapt rdir=$target/generated-sources/r
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml

if ! command -v aapt >/dev/null || [ ! -f "$framework" ] || ! command -v unzip >/dev/null; then
  echo "aapt.sh: needs Debian's aapt, android-framework-res and unzip:" >&2
  echo "  apt-get install -y aapt android-framework-res unzip" >&2
  exit 1
fi
shopt -s nullglob

# AARs of a dependency:list file, one "name path" a line (name = groupId.artifactId-version)
aars_of() {
  [ -f "$1" ] || return 0
  sed 's/\x1b\[[0-9;]*m//g' "$1" | sed -n 's/^ *\([^: ]*\):\([^: ]*\):aar:\(.*:\)\{0,1\}\([^: ]*\):[a-z]*:\(\/.*\.aar\).*/\1.\2-\4 \5/p'
}

# unzip an AAR once and make its res/ acceptable to aapt v1
unpack() {
  local aar=$1 d=$2
  [ -f "$d/.unpacked" ] && [ "$d/.unpacked" -nt "$aar" ] && return 0
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  # resources for API 30+ (values-v31, color-v31, ...) may name framework resources that Android 10's
  # framework-res.apk lacks (@android:color/system_neutral1_1000, ...): drop them; on the device
  # (Robolectric, sdk 35) the library's other resources are used instead.
  rm -rf "$d"/res/*-v[3-9][0-9]
  if [ -d "$d/res" ]; then perl "$tools/aapt1-compat.pl" "$d/res"; fi
  touch "$d/.unpacked"
}

# library classes -> a class-path directory
add_classes() {
  local d=$1 dest=$2 j
  mkdir -p "$dest"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi
  done
  rm -f "$dest/META-INF/MANIFEST.MF" "$dest/module-info.class"
}

pkg_of() { grep -o 'package="[^"]*"' "$1" | head -1 | cut -d'"' -f2; }
app_pkg=$(pkg_of "$manifest")

# library classes live in target/classes: when the set of AARs changed since the last build, start afresh
# (a changed R.java recompiles every source anyway)
if ! cmp -s "$target/aars.txt" "$out/aars.last" 2>/dev/null || ! cmp -s "$target/test-aars.txt" "$out/test-aars.last" 2>/dev/null; then
  rm -rf "$target/classes" "$target/test-classes" "$rdir"
fi

res_args=(-S "$base/src/main/res")   # the first -S wins: the app's res override the libraries'
asset_args=()
if [ -d "$base/src/main/assets" ]; then asset_args+=(-A "$base/src/main/assets"); fi
pkgs=()
while read -r name aar; do
  d=$target/aars/$name
  unpack "$aar" "$d"
  add_classes "$d" "$target/classes"
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then asset_args+=(-A "$d/assets"); fi
  # every library whose code may use its R class (R.txt lists its resources) gets one
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(pkg_of "$d/AndroidManifest.xml")
    if [ -n "$p" ] && [ "$p" != "$app_pkg" ]; then pkgs+=("$p"); fi
  fi
done < <(aars_of "$target/aars.txt")
while read -r name aar; do   # test-only AARs (androidx.test:monitor, ...): classes only
  unpack "$aar" "$target/test-aars/$name"
  add_classes "$target/test-aars/$name" "$target/test-classes"
done < <(aars_of "$target/test-aars.txt")
if [ -n "$own" ]; then IFS=: read -r -a ownpkgs <<< "$own"; pkgs+=("${ownpkgs[@]}"); fi
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

mkdir -p "$out"
includes=(-I "$framework")
ext=$out/framework-ext.apk
if [ -f "$android_all" ]; then
  if [ ! -f "$ext" ] || [ "$android_all" -nt "$ext" ]; then
    w=$out/framework-ext && rm -rf "$w" && mkdir -p "$w/res/values"
    aapt dump resources "$framework" | sed -n 's|.*spec resource 0x[0-9a-f]* android:attr/\([A-Za-z0-9_]*\):.*|\1|p' \
      | LC_ALL=C sort -u > "$w/have.txt"
    javap -constants -cp "$android_all" 'android.R$attr' | sed -n 's/.* int \([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' \
      | LC_ALL=C sort > "$w/all.txt"
    LC_ALL=C join -v1 "$w/all.txt" "$w/have.txt" > "$w/new.txt"
    { echo '<resources>'
      while read -r n id; do printf '  <attr name="%s"/><public type="attr" name="%s" id="0x%08x"/>\n' "$n" "$n" "$id"; done < "$w/new.txt"
      echo '</resources>'; } > "$w/res/values/attrs.xml"
    echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$w/AndroidManifest.xml"
    aapt package -f -x -M "$w/AndroidManifest.xml" -S "$w/res" -F "$ext"
  fi
  includes+=(-I "$ext")
fi

rm -rf "$out/r" && mkdir -p "$out/r" "$rdir"
# (aapt warns "ResTable_typeSpec entry count inconsistent" about framework-ext.apk's attr table: harmless)
aapt package -f -m --auto-add-overlay \
  -M "$manifest" "${includes[@]}" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$out/r" ${extra:+--extra-packages "$extra"} \
  -F "$out/resources.ap_" 2> >(grep -v -e 'ResTable_typeSpec entry count inconsistent' -e 'is beyond type entryCount' >&2)

# R.java -> target/generated-sources/r, touching only what changed (so an unchanged build compiles nothing)
(cd "$out/r" && find . -name '*.java') | while read -r f; do
  cmp -s "$out/r/$f" "$rdir/$f" || { mkdir -p "$(dirname "$rdir/$f")"; cp "$out/r/$f" "$rdir/$f"; }
done
(cd "$rdir" && find . -name '*.java') | while read -r f; do [ -f "$out/r/$f" ] || rm -f "$rdir/$f"; done
cp "$target/aars.txt" "$out/aars.last" 2>/dev/null || true
cp "$target/test-aars.txt" "$out/test-aars.last" 2>/dev/null || true
