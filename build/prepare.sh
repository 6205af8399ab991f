#!/bin/bash
# Generate-sources step of the Maven build:
#  1. target/sources: links to every file of src/main/java except those listed in build/excluded.txt
#     (the files that do not compile yet; the list shrinks until it is empty);
#  2. aapt: compiles src/main/res with the unpacked AARs' resources into R classes and target/resources.ap_.
set -e
T=target
rm -rf $T/sources && mkdir -p $T && cp -as "$(pwd)/src/main/java" $T/sources
grep -v '^\s*\(#\|$\)' build/excluded.txt | while read -r f; do rm -f "$T/sources/$f"; done
mkdir -p $T/generated-sources/r $T/classes src/main/assets
S=(-S src/main/res); PKGS=()
for a in $T/aar/*.aar; do d=${a%.aar}; mkdir -p $d; unzip -qo $a -d $d
  # aapt refuses a format on a redeclared framework attribute and knows an id only as <item type="id">
  [ -f $d/res/values/values.xml ] && sed -i -E -e 's/<attr format="[a-z|]+" name="android:/<attr name="android:/g' \
      -e 's/<id name="([^"]+)"\/>/<item type="id" name="\1"\/>/g' $d/res/values/values.xml
  [ -f "$d/classes.jar" ] && (cd $T/classes && unzip -qo "../../$d/classes.jar" -x 'META-INF/*' 2>/dev/null || true)
  if [ -d "$d/res" ] && [ -n "$(ls -A $d/res)" ]; then
    S+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${S[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$extra" -F $T/resources.ap_
# The data-binding runtime replacement is compiled first, as classes: the libraries' classes name its types
# (BaseDataBindingHolder<BD extends ViewDataBinding>), and Kotlin sees a library's reference only in classes.
# Its folder does not follow its package, so the Kotlin compile does not take it as source as well.
javac -nowarn -encoding UTF-8 -source 17 -target 17 -d $T/classes -cp "$1:$T/classes" $(find stubs/databinding-runtime -name '*.java')
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.raldetor.luping
P
