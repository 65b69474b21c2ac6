#!/bin/sh
# Lists the versions the registry serves for each group:artifact given (one mvn run for all).
# Usage: tools/versions.sh g:a [g:a ...]
set -e
d=$(mktemp -d); repo=${M2_REPO:-$HOME/.m2/repository}
{ echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>'
  for ga in "$@"; do echo "<dependency><groupId>${ga%%:*}</groupId><artifactId>${ga#*:}</artifactId><version>(,0.0.0.0.1)</version><type>pom</type></dependency>"; done
  echo '</dependencies></project>'; } > "$d/pom.xml"
mvn -q -B -f "$d/pom.xml" dependency:resolve >/dev/null 2>&1 || true
rm -rf "$d"
for ga in "$@"; do
  f="$repo/$(echo "${ga%%:*}" | tr . /)/${ga#*:}/maven-metadata-central.xml"
  printf '%s\t%s\n' "$ga" "$( [ -f "$f" ] && sed -n 's:.*<version>\(.*\)</version>.*:\1:p' "$f" | tr '\n' ' ' || echo NOT-SERVED)"
done
