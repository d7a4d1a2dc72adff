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
PKGS=com.wh.chat:com.dl.module_topic:com.vd.video:com.wh.editinformation:com.youth.banner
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
    -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$PKGS" --output-text-symbols $T

# com.wh.editinformation also uses ButterKnife's R2, a copy of its R ids as constants: write it from
# aapt's symbols.
EI=$T/generated-sources/r/com/wh/editinformation
ids=$(awk '$1 == "int" && $2 == "id" { print "        public static final int " $3 " = " $4 ";" }' $T/R.txt)
printf 'package com.wh.editinformation;\n\npublic final class R2 {\n    public static final class id {\n%s\n    }\n}\n' "$ids" > $EI/R2.java
