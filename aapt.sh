#!/bin/bash
# Run by Maven: puts the AARs' classes in target/classes and links their res with src/main/res
# into the R classes (target/r) and target/app.apk.
set -e
t=$PWD/target
packages=com.obvizo.redux:com.obvizo.v2
res=()
mkdir -p $t/classes $t/r
for aar in $t/aar/*.aar; do
  d=${aar%.aar}
  rm -rf $d && mkdir $d && (cd $d && jar xf $aar)
  [ -f $d/classes.jar ] && (cd $t/classes && jar xf $d/classes.jar)
  if [ -d $d/res ]; then
    # Debian's aapt takes no <id> tag in values files.
    grep -rl '<id name=' $d/res | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
    res+=(-S $d/res)
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages $packages -J $t/r -F $t/app.apk
