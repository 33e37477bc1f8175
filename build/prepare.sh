#!/bin/sh
# Run by Maven at initialize: unpacks the AARs that maven-dependency-plugin copied to target/aar,
# puts their classes on the class path, makes R with aapt from src/main/res and the AARs'
# resources, and a key for the feed site's stand-in (stubs/feedsite), trusted by the tests.
set -e
cd target
res="" pkgs=""
for aar in aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d classes -x 'META-INF/*'; fi
    if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -J generated-sources/r -M ../src/main/AndroidManifest.xml \
    -S ../src/main/res $res --extra-packages "${pkgs#:}" \
    -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_
[ -f site.p12 ] || keytool -genkeypair -keystore site.p12 -storetype PKCS12 -storepass changeit \
    -alias site -keyalg RSA -dname CN=thehimalayantimes.com -ext SAN=dns:thehimalayantimes.com -validity 3650
