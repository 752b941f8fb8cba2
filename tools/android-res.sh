#!/usr/bin/env bash
# Called by Maven (antrun, generate-sources) after dependency:copy-dependencies put the AARs in
# <build>/aar/main (compile+runtime) and <build>/aar/test (test-only).
#  1. unzip each AAR to <build>/aar/x/<name>/ and its classes.jar + libs/*.jar into
#     target/classes (main) or target/test-classes (test): Maven puts no AAR on a class path.
#  2. link src/main/res + every AAR's res/ with Debian's aapt (API 29) into one resource apk for
#     Robolectric, writing R.java for our package and for every AAR package (--extra-packages).
# usage: android-res.sh <basedir> <build dir>
set -euo pipefail
base=$1; out=$2
gen=$out/generated-sources/r
apk_dir=$out/android
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

# AAR values were written for aapt2; Debian's aapt (aapt1) needs two rewrites:
#  <id name="x"/>                         -> <item type="id" name="x"/>
#  <attr format="float" name="android:y"/> -> <attr name="android:y"/> (else "already defined")
#  layouts: "@id/x" -> "@+id/x" (aapt2 takes ids that are declared later or elsewhere)
aapt1_compat() {
  find "$1" \( -path '*/layout*' -o -path '*/xml*' -o -path '*/menu*' \) -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)" *> *</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
}
explode() { # <aar dir> <classes dest>
  local src=$1 dest=$2 aar name x
  mkdir -p "$dest" "$out/aar/x"
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); x=$out/aar/x/$name
    if [ ! -d "$x" ] || [ "$aar" -nt "$x" ]; then
      rm -rf "$x"; unzip -q -o "$aar" -d "$x"
      [ -d "$x/res" ] && aapt1_compat "$x/res"
    fi
    for j in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -d "$dest"
    done
    echo "$x"
  done
  # keep META-INF/*.kotlin_module (Kotlin finds top-level functions such as viewModels() by them)
  rm -rf "$dest/META-INF/MANIFEST.MF" "$dest/META-INF/versions" "$dest/module-info.class"
}
mapfile -t main_aars < <(explode "$out/aar/main" "$out/classes")
# test-only AARs: those of the test set that are not in the main set
mkdir -p "$out/aar/test-only"; rm -f "$out/aar/test-only"/*.aar
for aar in "$out/aar/test"/*.aar; do
  [ -e "$aar" ] && [ ! -e "$out/aar/main/$(basename "$aar")" ] && cp "$aar" "$out/aar/test-only/"
done
explode "$out/aar/test-only" "$out/test-classes" >/dev/null

rm -rf "$gen" && mkdir -p "$gen" "$apk_dir/assets"
# our own res/ also went through aapt2 in Gradle builds: link a rewritten copy
res_args=()
if [ -d "$base/src/main/res" ]; then
  rm -rf "$apk_dir/res-main" && cp -r "$base/src/main/res" "$apk_dir/res-main"
  aapt1_compat "$apk_dir/res-main"
  res_args+=(-S "$apk_dir/res-main")
fi
asset_dirs=(); [ -d "$base/src/main/assets" ] && asset_dirs+=("$base/src/main/assets")
pkgs=()
for dir in "${main_aars[@]}"; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  [ -d "$dir/assets" ] && asset_dirs+=("$dir/assets")
  # an AAR whose R.txt is not empty has code that reads <its package>.R
  if [ -s "$dir/R.txt" ] && [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done
# light manifest merge: the <application> children of every AAR manifest (providers such as
# lifecycle-process's ProcessLifecycleOwnerInitializer, activities, services) go into ours;
# Robolectric does not start manifest providers by itself (robolectric#8461): a test that needs
# one calls Robolectric.setupContentProvider(Cls.class, authority).
app_pkg=$(tr '\n' ' ' < "$base/src/main/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
components=$apk_dir/aar-components.xml
: > "$components"
for dir in "${main_aars[@]}"; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  awk 'st==0 && /<application/ {st=1}
       st==1 { if ($0 ~ /\/>/) st=3; else if ($0 ~ />/) st=2; next }
       st==2 && /<\/application>/ {st=3; next}
       st==2 {print}' "$dir/AndroidManifest.xml" >> "$components"
done
sed -i -E -e "s/\\$\\{applicationId\\}/$app_pkg/g" -e 's/ tools:[A-Za-z]+="[^"]*"//g' "$components"
merged=$apk_dir/AndroidManifest.xml
awk -v f="$components" '/<\/application>/ { while ((getline l < f) > 0) print l } {print}' \
  "$base/src/main/AndroidManifest.xml" > "$merged"
sed -i "s/\\\${applicationId}/$app_pkg/g" "$merged"

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$merged" -I "$framework" \
  "${res_args[@]}" --extra-packages "$extra" \
  -J "$gen" -F "$apk_dir/resources.ap_"
# Robolectric reads assets from a folder (android_merged_assets)
for a in "${asset_dirs[@]}"; do cp -r "$a/." "$apk_dir/assets/"; done
echo "android-res: ${#main_aars[@]} AARs, $(( ${#res_args[@]} / 2 )) res dirs, R for ${#pkgs[@]} AAR packages"
