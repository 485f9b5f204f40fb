# Called by excluded_update.sh: adds to build/excluded.txt every source file named in a compile log, and the files importing
# kotlinx.android.synthetic properties of a layout whose generated file fails.
import re, sys, os
ROOT = os.environ['ROOT']
log = open(sys.argv[1], errors='replace').read()
ex = set(l.strip() for l in open(ROOT + '/build/excluded.txt') if l.strip())
new = set(re.findall(r'While analysing /\S+?/(?:target|[a-z]*build\d*)/src/(\S+?\.kt)', log))
for m in re.finditer(r'^\[ERROR\] (?:e: )?(?:file://)?/\S+?/(?:target|[a-z]*build\d*)/src/(\S+?\.(?:kt|java))', log, re.M):
    new.add(m.group(1))
# errors in generated synthetic files: exclude the files importing that layout
lays = set(re.findall(r'^\[ERROR\] (?:e: )?/\S+?/generated-sources/synthetic/kotlinx/android/synthetic/main/(\w+)/', log, re.M))
if lays:
    for dp, dn, fn in os.walk(ROOT + '/src/main/java'):
        for f in fn:
            p = os.path.join(dp, f)
            t = open(p, errors='replace').read()
            if any(('synthetic.main.' + lay + '.') in t for lay in lays):
                new.add(os.path.relpath(p, ROOT + '/src/main/java'))
new = {n for n in new if os.path.exists(ROOT + '/src/main/java/' + n) or os.path.exists(ROOT + '/stubs/' + n)}
open(ROOT + '/build/excluded.txt', 'w').write(''.join(sorted(l + '\n' for l in ex | new)))
