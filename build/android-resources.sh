#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to $1/aars: their classes go to $1/classes
# (test-only ones to $1/test-aar-classes), then aapt builds R and $1/resources.ap_ from the app's,
# the stand-ins' and the AARs' resources.  Usage: android-resources.sh <build dir> <framework-res.apk>
set -e
T=$1; U=$T/aars-unpacked; G=$T/generated-sources/r
rm -rf "$U" "$G"; mkdir -p "$U" "$G" "$T/classes" "$T/test-aar-classes"
res=(); pkgs=(com.wman.sheep)
for a in "$T"/aars/*.aar; do
    n=$(basename "$a" .aar); d=$U/$n
    unzip -qo "$a" -d "$d"
    case $n in androidx.test*) out=$T/test-aar-classes;; *) out=$T/classes;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qqo "$j" -d "$out"
    done
    [ "$out" = "$T/classes" ] || continue
    [ -d "$d/res" ] && res+=(-S "$d/res")
    [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res "${res[@]}" \
    -A src/main/assets -I "$2" -J "$G" -F "$T/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# the first commit's own com.fentatia.biz.Manifest stays; drop aapt's copy of it
rm -f "$G/com/fentatia/biz/Manifest.java"
