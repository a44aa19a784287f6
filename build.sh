#!/bin/sh -e
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -types jar bundle aar -retrieve 'target/lib/[artifact]-[revision].[ext]'
npm i -s --prefix target @capacitor/android@6.2.2
C=target/node_modules/@capacitor/android/capacitor/src/main
P=com.getcapacitor.android
for a in target/lib/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d target/classes
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ ! -d $d/res ] || aapt2 compile --dir $d/res -o $d.zip
done
aapt2 compile --dir $C/res -o target/capacitor.zip
aapt2 compile --dir src/main/res -o target/app.zip
awk '/ class /{t=$5}/ int /{n=$4;if(t=="style")gsub("_",".",n);print "com.selnera.literetail.consumer:"t"/"n"="substr($6,1,10)}' src/main/java/com/selnera/literetail/consumer/R.java > target/ids
aapt2 link -o target/app.ap_ -I target/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml -A $C/assets -A src/main/assets \
  --auto-add-overlay $(printf ' -R %s' target/lib/*.zip target/capacitor.zip target/app.zip) --stable-ids target/ids --java target/gen --extra-packages $P
rm target/gen/com/selnera/literetail/consumer/R.java
J=$(echo target/lib/*.jar | tr ' ' :)
javac -d target/classes -cp target/classes:$J $(find target/gen $C/java src -name '*.java')
java -cp src/test/resources:target/classes:$J org.junit.runner.JUnitCore com.selnera.literetail.consumer.MainActivityTest
