#!/bin/bash
# Run by Maven: unpacks the AARs in target/dependency, links their res and the app's into
# target/app.apk (for Robolectric) and R, and puts their classes, R and stubs/ in target/classes.
set -e
cd target
rm -rf aar gen && mkdir -p aar gen classes
res=() pkgs=()
for f in dependency/*.aar; do
  d=aar/$(basename "$f" .aar)
  mkdir -p "$d" && (cd "$d" && jar xf "../../$f")
  (cd classes && jar xf "../$d/classes.jar")
  if [ -d "$d/res" ]; then
    # Debian's aapt takes ids only in the <item type="id"> form.
    grep -rl '<id name=' "$d/res" | xargs -r sed -i 's|<id name=|<item type="id" name=|'
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
javac -d classes $(find gen ../stubs -name '*.java')
