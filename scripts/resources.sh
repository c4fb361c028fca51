#!/bin/bash
# Build step (Maven generate-sources): unpacks the support-library AARs, copies the chart scripts
# from npm into the assets, runs Debian's aapt to make R.java and the resource apk, and tells
# Robolectric where they are.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/aar-classes $T/aar-test-classes
mkdir -p $T/aar $T/aar-classes $T/aar-test-classes $T/generated-sources/r $T/test-classes/com/android/tools

unpack() { # $1 = aar dir, $2 = class dir
    for aar in $T/aar-files/$1/*.aar; do
        [ -e "$aar" ] || continue
        d=$T/aar/$(basename "$aar" .aar)
        unzip -q -o "$aar" -d "$d"
        [ -f "$d/classes.jar" ] && { unzip -q -o "$d/classes.jar" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; }
        for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*' || true; done
    done
}
unpack main $T/aar-classes
unpack test $T/aar-test-classes

# Chart and jQuery scripts that CurvedrawingActivity and TabFragment serve from the assets.
A=$T/assets
if [ ! -f $A/jquery-3.3.1.js ]; then
    mkdir -p $A $T/npm
    npm install --silent --no-audit --no-fund --prefix $T/npm echarts@4 echarts-gl@1 jquery@3.3.1 >/dev/null
    cp $T/npm/node_modules/echarts/dist/echarts.min.js $A/echarts.min.js
    cp $T/npm/node_modules/echarts-gl/dist/echarts-gl.min.js $A/echarts_gl.min.js
    cp $T/npm/node_modules/jquery/dist/jquery.js $A/jquery-3.3.1.js
fi

RES=(-S src/main/res)
PKGS=
for d in $T/aar/*/; do
    if [ -d "$d/res" ] && [ -s "$d/R.txt" ]; then
        RES+=(-S "$d/res")
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        PKGS="$PKGS${PKGS:+:}$p"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${RES[@]}" -A $A \
    -J $T/generated-sources/r --custom-package wksc.com.company --extra-packages "$PKGS" \
    -F $T/resources.ap_ --min-sdk-version 16 --target-sdk-version 28

B=$(pwd)/$T
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=wksc.com.company
PROPS
