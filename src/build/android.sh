#!/bin/bash
# Run by Maven (generate-sources): unpacks the AARs that copy-dependencies put in target/aar,
# puts their classes.jar on the class path (target/classes; Robolectric's androidx.test ones in
# target/test-classes) and has Debian's aapt make R for the app and each support library.
set -euo pipefail
mkdir -p target/classes target/test-classes target/generated-sources/r
res=() packages=()
for aar in $(find target/aar -name '*.aar' | sort); do
    dir=target/aar-unpacked/$(basename "$aar" .aar)-$(echo "$aar" | md5sum | cut -c1-8)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$OLDPWD/$aar")
    case "$aar" in
        */androidx/test/*) out=target/test-classes ;;
        *) out=target/classes ;;
    esac
    if [ -f "$dir/classes.jar" ]; then (cd "$out" && jar xf "$OLDPWD/$dir/classes.jar"); fi
    if [ "$out" = target/classes ]; then
        if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J target/generated-sources/r -F target/resources.ap_
