#!/usr/bin/env python3
"""Writes build/out-of-build.txt: each file of src/main/java that build/compile-includes.txt leaves
out, with why: its first compiler error in a whole-tree compile log (`mvn -B compile` with an empty
include list, given as the argument), else that it needs files that are still out; a reason written by
hand as "stays out: why" is kept.
Usage: python3 tools/out-of-build.py whole-tree.log"""
import os, re, sys
pat = re.compile(r'^\[ERROR\] (?:file://)?\S*?target/src-subset/(\S+?\.(?:kt|java))[:\[]\S*\s+(.*)')
first = {}
for line in open(sys.argv[1], errors='replace'):
    m = pat.match(line.rstrip())
    if m and m.group(1) not in first:
        first[m.group(1)] = m.group(2)
included = {l.strip() for l in open('build/compile-includes.txt') if l.strip()}
# A reason written by hand ("stays out: why") is kept while the file stays out.
kept = {}
if os.path.exists('build/out-of-build.txt'):
    for line in open('build/out-of-build.txt'):
        path, _, why = line.rstrip('\n').partition('\t')
        if why.startswith('stays out: '):
            kept[path] = why
out = []
for d, _, fs in os.walk('src/main/java'):
    for f in fs:
        rel = os.path.relpath(os.path.join(d, f), 'src/main/java')
        if rel not in included:
            out.append(f"{rel}\t{kept.get(rel) or first.get(rel, 'needs files that are still out of the build')}")
with open('build/out-of-build.txt', 'w') as fh:
    fh.write('\n'.join(sorted(out)) + '\n')
print(len(out), 'files out of the build')
