#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path
# (target/classes) and runs aapt over the app's, the stand-ins' and the libraries' resources,
# writing R sources to target/generated-sources/r and the resource table to target/resources.ap_.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r
RES=(-S src/main/res)
[ -d stubs/res ] && RES+=(-S stubs/res)
# R for the modules of the app beside the manifest package com.wh.mitao
PKGS=com.wh.chat:com.dl.module_topic:com.youth.banner
for aar in $T/aars/*.aar; do
    dir=$T/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
    done
    case "$dir" in
        # the old support library is there for ARouter's classes only; its resources clash with androidx
        */support-*) rm -rf "$dir/res" ;;
    esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES+=(-S "$dir/res")
        PKGS=$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${RES[@]}" \
    -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$PKGS"
