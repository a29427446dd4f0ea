# Unpacks the AARs onto the class paths and makes R and the resource APK with Debian's aapt.
set -euo pipefail
out=$1 jar=$2
for set in main test; do
  classes=$out/classes; [ $set = test ] && classes=$out/test-classes
  mkdir -p "$classes"
  for f in "$out/aar/$set"/*.aar; do
    d=$out/aar/$set/$(basename "$f" .aar)
    [ -d "$d" ] || { mkdir -p "$d" && (cd "$d" && "$jar" xf "$f" && cd "$classes" && "$jar" xf "$d/classes.jar") && rm -rf "$classes/META-INF"; }
  done
done
res=(-S src/main/res) pkgs=()
for d in "$out"/aar/main/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$out/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$out/resources.ap_" > "$out/test-classes/com/android/tools/test_config.properties"
