#!/usr/bin/env bash
# Unpacks the AARs and the PullToRefresh apklib that Maven copied to target/aar, puts their classes
# on the class path (target/classes) and makes R with Debian's aapt from every res folder.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/generated-sources/r $t/aar-x
res=(-S src/main/res)
pkgs=com.seldenex.yeepolive:com.hyphenate.easeui:com.handmark.pulltorefresh.library

if [ ! -d $t/pulltorefresh ]; then
  mkdir -p $t/pulltorefresh && unzip -qo $t/aar/*pulltorefresh*.apklib -d $t/pulltorefresh
fi
res+=(-S $t/pulltorefresh/res)

for aar in $t/aar/*.aar; do
  d=$t/aar-x/$(basename "$aar" .aar)
  [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$aar" -d "$d"; }
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  $([ -d src/main/assets ] && echo "-A src/main/assets") \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$pkgs"

# Native stand-ins for the SDK's camera push and player libraries (stubs/native), for the JVM's
# java.library.path; the JNI headers come from the JDK that holds javac.
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
cc=(gcc -shared -fPIC -O2 -Wall -I"$jdk/include" -I"$jdk/include/linux")
mkdir -p $t/native
"${cc[@]}" -o $t/native/librtmp.so stubs/native/rtmp.c
for l in FraunhoferAAC FFMPEG rmh265dec; do "${cc[@]}" -o $t/native/lib$l.so stubs/native/empty.c; done
for l in videoLive playercorejni; do
  "${cc[@]}" -o $t/native/lib$l.so stubs/native/$l.c -L$t/native -lrtmp -lpthread -Wl,-rpath,'$ORIGIN'
done
