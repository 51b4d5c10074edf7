#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes go on the class path (the
# androidx.test ones on the test class path), and aapt makes R for com.awmovies.app and for each
# AAR that has resources, plus the resources APK, from src/main/res and the AARs' res. Last it
# tells Robolectric where the manifest and the APK are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=() pkgs=()
for f in $t/aars/*.aar; do
    name=$(basename "$f" .aar)
    d=$t/aar/$name
    unzip -qo "$f" -d "$d"
    case "$name" in
        androidx.test.*) dest=$t/test-classes ;;
        *) dest=$t/classes ;;
    esac
    unzip -qo "$d/classes.jar" -d "$dest"
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" --extra-packages "$extra" \
    -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.awmovies.app
PROPS
