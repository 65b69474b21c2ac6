#!/bin/sh
# Puts tools/deps-main.xml between the lines <!-- BEGIN GENERATED DEPS --> and <!-- END GENERATED DEPS -->
# of ./pom.xml (run from the project root). Regenerate the list first with:
#   python3 tools/resolve-deps.py tools/roots.txt > tools/deps-main.xml
set -e
grep -q '<!-- BEGIN GENERATED DEPS -->' pom.xml && grep -q '<!-- END GENERATED DEPS -->' pom.xml
awk -v deps=tools/deps-main.xml '
  /<!-- END GENERATED DEPS -->/ { skip = 0 }
  !skip { print }
  /<!-- BEGIN GENERATED DEPS -->/ { while ((getline line < deps) > 0) print "    " line; skip = 1 }
' pom.xml > pom.xml.tmp && mv pom.xml.tmp pom.xml
