#!/usr/bin/env bash
# Build step run by the pom (generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class path and makes R (and target/resources.ap_) with Debian's aapt.
#   $1: the build directory (target)   $2: the project's base directory
set -euo pipefail
T=$1; B=$2
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res=(); pkgs=()
for a in "$T"/aar-all/*.aar; do
  n=$(basename "$a" .aar); d="$T/aar/$n"
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -q -o "$a" -d "$d"
    # main AARs go on the main class path, test-only ones (androidx.test) on the test class path
    if [ -f "$T/aar-main/$n.aar" ]; then out="$T/classes"; else out="$T/test-classes"; fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      # exit 11: the jar holds nothing outside META-INF
      [ ! -f "$j" ] || unzip -q -o "$j" -x 'META-INF/*' -d "$out" || [ $? -eq 11 ]
    done
  fi
  if [ -f "$T/aar-main/$n.aar" ]; then
    [ -d "$d/res" ] && res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
# the packages of the stubs/ replacements that read their resources through their own R
pkgs+=(com.ms.banner com.ray.common com.tencent.qcloud.tim.uikit)
extra=$(IFS=:; echo "${pkgs[*]}")
mkdir -p "$B/src/main/assets"
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${res[@]}" \
  -A "$B/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<CFG
android_resource_apk=$T/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_custom_package=com.norvarix.candy.diary
CFG
