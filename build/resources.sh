#!/usr/bin/env bash
# Unpacks the Android libraries (.aar) that Maven copied to <target>/aar/{main,test}, puts their
# classes on the class path and runs Debian's aapt over the app's and the libraries' resources
# (shared/BUILD.md). Called by the pom in generate-sources with the build folder as $1.
set -euo pipefail
T=$1
cd "$(dirname "$0")/.."
X=$T/aarx
list=$(ls "$T"/aar/main "$T"/aar/test 2>/dev/null | sort | md5sum)
if [ "$(cat "$X/.stamp" 2>/dev/null)" != "$list" ]; then
  rm -rf "$X"
  for scope in main test; do
    out=$T/classes; [ $scope = test ] && out=$T/test-classes
    mkdir -p "$out"
    for aar in "$T"/aar/$scope/*.aar; do
      [ -e "$aar" ] || continue
      d=$X/$scope/$(basename "$aar" .aar)
      mkdir -p "$d" && unzip -qo "$aar" -d "$d"
      for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$out"
      done
    done
  done
  # aapt 1 can't digest some newer resource forms: make them plain
  find "$X"/main -path '*/res/*-v3[0-9]*' -prune -exec rm -rf {} +
  find "$X"/main -path '*/res/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  find "$X"/main -path '*/res/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  echo "$list" > "$X/.stamp"
fi
res=() pkgs=()
for d in $(ls -d "$X"/main/*/ | sort); do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
target=$(sed -n 's/.*android:targetSdkVersion="\([0-9]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
mkdir -p "$T/generated-sources/r" "$T/aapt"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 \
  --target-sdk-version "${target:-34}" -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$T/generated-sources/r" -F "$T/aapt/resources.ap_"
