#!/usr/bin/env bash
# The Android steps of the build, on the AARs that Maven copied to target/aar-files:
# - unpacks each AAR; its classes (classes.jar, libs/*.jar) join target/classes, or
#   target/test-classes for the tests' AARs, as an Android build dexes them with the app;
# - packages the manifest, src/main/res and every AAR's res/ (as overlays) with Debian's aapt into
#   target/resources.ap_, read by Robolectric, and writes the R classes of the AAR packages. The
#   app's R and RecyclerView's R are committed; res/values/public.xml keeps their ids.
# usage: build/aapt.sh FRAMEWORK_RES_APK JAR_TOOL
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1 jar=$2
out=$PWD/target
rm -rf "$out/aars" "$out/r" "$out/generated-sources/r"
mkdir -p "$out/aars" "$out/r" "$out/generated-sources/r" "$out/classes" "$out/test-classes"

unpack() { # AAR_FILE CLASSES_DIR
  local dir=$out/aars/$(basename "$1" .aar)
  mkdir -p "$dir" && (cd "$dir" && "$jar" xf "$1")
  for lib in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [[ -f $lib ]]; then (cd "$2" && "$jar" xf "$lib"); fi
  done
}
for aar in "$out"/aar-files/test/*.aar; do unpack "$aar" "$out/test-classes"; done
rm -rf "$out"/aars/*
overlays=() packages=()
for aar in "$out"/aar-files/main/*.aar; do
  unpack "$aar" "$out/classes"
  dir=$out/aars/$(basename "$aar" .aar)
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  [[ -d $dir/res ]] || continue
  # aapt does not know the <id name="…"/> tag that newer AARs use in their values
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  overlays+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${overlays[@]}" \
  -I "$framework" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$out/resources.ap_" -J "$out/r"
rm -f "$out/r/com/lorvitia/classrank/R.java" "$out/r/androidx/recyclerview/R.java"
cp -r "$out/r/." "$out/generated-sources/r/"
