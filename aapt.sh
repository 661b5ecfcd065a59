# Run by the build: unpacks the AARs, mends what aapt v1 rejects, makes R and target/app.ap_.
set -e
res=; pkgs=
for aar in $(find target/aar -name '*.aar'); do
  dir=${aar%.aar}; unzip -qo $aar -d $dir
  for jar in $dir/classes.jar $dir/libs/*.jar; do [ ! -f $jar ] || unzip -qo $jar -d target/classes; done
  if [ -d $dir/res ]; then
    res="$res -S $dir/res"
    find $dir/res -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' -e 's/"@id\//"@+id\//g' \
      -e 's/format="dimension" \(name="android:translation\)/\1/' {} +
  fi
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml | head -1)
done
mkdir -p target/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/app.ap_ --extra-packages ${pkgs#:}
