#!/bin/sh
# Compile res/ + the res of every compile-scope AAR with Debian's aapt (v1) into target/resources.ap_,
# generate the R classes of the AAR packages (not the app's: its R.java is hand-written), and put
# each AAR's classes on the classpath by unpacking them into target/classes (test AARs: target/test-classes).
set -e
cd "$(dirname "$0")"; T=$PWD/target
rm -rf "$T/r"; mkdir -p "$T/r" "$T/classes" "$T/test-classes"
S= ; P=
for a in "$T"/aar/*.aar "$T"/aar-test/*.aar; do
  [ -f "$a" ] || continue
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$a") && rm "$a"  # re-copied next build: no stale versions
  case $a in *aar-test*) out=$T/test-classes ;; *) out=$T/classes
    if [ -d "$d/res" ]; then S="$S -S $d/res"   # aapt v1 does not know aapt2's <id name=".."/> shorthand
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +; fi
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")" ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$out" && jar xf "$j"); done
done
A=; [ -d src/main/assets ] && A="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S $A \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${P#:}" -J "$T/r" -F "$T/resources.ap_"
rm "$T"/r/com/dorvivia/demo07072/R.java
