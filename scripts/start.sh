#!/bin/bash
# Starts the app as a phone would, under Robolectric (its host): the backend replacement comes up,
# APP_DEFAULT_API points at it, SplashActivity is launched from the manifest's application, and
# each screen it reaches is saved under target/screens/ (see src/test/java/com/bribeto/emall/StartApp.java).
set -euo pipefail
cd "$(dirname "$0")/.."
repo=$(mvn -B -q help:evaluate -Dexpression=settings.localRepository -DforceStdout | sed 's/\x1b\[[0-9;]*m//g')
mvn -B -q test-compile exec:java \
    -Dexec.mainClass=org.junit.runner.JUnitCore \
    -Dexec.args=com.bribeto.emall.StartApp \
    -Dexec.classpathScope=test \
    -Drobolectric.graphicsMode=NATIVE \
    -Drobolectric.usePreinstrumentedJars=false \
    -Drobolectric.offline=true \
    -Drobolectric.dependency.dir="$repo/org/robolectric/android-all/15-robolectric-14663667-2"
