#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied: their classes (classes.jar, libs/*.jar) into one class folder,
their res/ and AndroidManifest.xml into aar/<name>/ for the app's aapt step."""
import io, os, sys, zipfile

src, classes, out = sys.argv[1:4]
os.makedirs(classes, exist_ok=True)
for f in sorted(os.listdir(src)):
    if not f.endswith('.aar'):
        continue
    name = f[:-4]
    with zipfile.ZipFile(os.path.join(src, f)) as aar:
        for entry in aar.namelist():
            if entry.startswith('res/') or entry == 'AndroidManifest.xml':
                if not entry.endswith('/'):
                    aar.extract(entry, os.path.join(out, name))
            elif entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for c in jar.namelist():
                        if (not c.startswith('META-INF/') or c.endswith('.kotlin_module')) and not c.endswith('/'):
                            jar.extract(c, classes)
