#!/usr/bin/env python3
"""The build's Android step, run by Maven before compiling:
1. aapt (Debian's v1) links src/main/res with the res/ of every served AAR against the framework's resources,
   writing R for the app, for each library package and for the packages whose R the code reads, and the resource apk;
2. Robolectric's test_config.properties names that apk and the manifest;
3. the kotlinx.android.synthetic extension properties (the compiler plugin is gone) are generated from the layouts
   that the code imports them for.
Layouts that the code names and that res/ does not have yet get an empty placeholder in the build folder, so the build
links while parts are still being written; build/excluded.txt lists the sources left out."""
import glob, os, re, shutil, subprocess, sys, xml.etree.ElementTree as ET

root, target = sys.argv[1], sys.argv[2]
res = os.path.join(root, 'src/main/res')
manifest = os.path.join(root, 'src/main/AndroidManifest.xml')
aars = os.path.join(root, 'build/android-libs/target/aar')
framework = '/usr/share/android-framework-res/framework-res.apk'
src = os.path.join(target, 'src')
gen = os.path.join(target, 'generated-sources')
APP = 'com.elnenor.fitsosports'
EXTRA = ['com.razorpay', 'com.zomato.sushilib', 'com.elnenor.uikit']
NS = '{http://schemas.android.com/apk/res/android}'

def sources():
    for dp, _, fn in os.walk(src):
        for f in fn:
            if f.endswith(('.kt', '.java')):
                yield os.path.join(dp, f), open(os.path.join(dp, f), encoding='utf-8', errors='replace').read()

# The AARs' resources, less the folders for API levels above the framework's (29) that aapt v1 can't read.
lib_res, packages = [], []
shutil.rmtree(os.path.join(target, 'aar-res'), ignore_errors=True)
for d in sorted(glob.glob(aars + '/*')):
    m = os.path.join(d, 'AndroidManifest.xml')
    if os.path.exists(m):
        packages.append(ET.parse(m).getroot().get('package'))
    if not os.path.isdir(os.path.join(d, 'res')):
        continue
    out = os.path.join(target, 'aar-res', os.path.basename(d))
    for sub in os.listdir(os.path.join(d, 'res')):
        v = re.search(r'-v(\d+)$', sub)
        if v and int(v.group(1)) > 29:
            continue
        shutil.copytree(os.path.join(d, 'res', sub), os.path.join(out, sub))
        for x in glob.glob(os.path.join(out, sub, '*.xml')) if sub.startswith('values') else []:
            t = open(x, encoding='utf-8').read()
            if '<id name=' in t:  # aapt v1 knows ids only as <item type="id">
                open(x, 'w', encoding='utf-8').write(re.sub(r'<id name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', t))
    lib_res.append(out)

# Placeholders for layouts the code names that nobody has written yet.
texts = list(sources())
named = set()
for _, t in texts:
    named |= set(re.findall(r'(?<![\w.])(?:[a-z0-9_]+\.)*R\.layout\.(\w+)', t))
    named |= set(re.findall(r'kotlinx\.android\.synthetic\.main\.(\w+)', t))
have = {os.path.splitext(f)[0] for f in os.listdir(os.path.join(res, 'layout'))} if os.path.isdir(os.path.join(res, 'layout')) else set()
for d in lib_res:
    if os.path.isdir(os.path.join(d, 'layout')):
        have |= {os.path.splitext(f)[0] for f in os.listdir(os.path.join(d, 'layout'))}
ph = os.path.join(target, 'placeholder-res')
shutil.rmtree(ph, ignore_errors=True)
os.makedirs(os.path.join(ph, 'layout'), exist_ok=True)
for n in sorted(named - have):
    with open(os.path.join(ph, 'layout', n + '.xml'), 'w') as f:
        f.write('<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android" android:layout_width="match_parent" android:layout_height="match_parent"/>\n')

# aapt: R for the app and the extra packages, and the resource apk for Robolectric.
shutil.rmtree(os.path.join(gen, 'r'), ignore_errors=True)
os.makedirs(os.path.join(gen, 'r'), exist_ok=True)
extra = sorted(set(p for p in packages + EXTRA if p and p != APP))
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-J', os.path.join(gen, 'r'), '-M', manifest,
       '-S', res] + sum([['-S', d] for d in lib_res + [ph]], []) + ['--extra-packages', ':'.join(extra), '-I', framework,
       '-F', os.path.join(target, 'app.ap_')]
subprocess.run(cmd, check=True)

tc = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(tc, exist_ok=True)
with open(os.path.join(tc, 'test_config.properties'), 'w') as f:
    f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
            % (os.path.join(target, 'app.ap_'), manifest, APP))

# kotlinx.android.synthetic: for each layout imported, a property per id on Activity, Fragment, Dialog (main.<layout>) or View (.view).
WIDGET = {'View': 'android.view.View', 'ViewStub': 'android.view.ViewStub', 'SurfaceView': 'android.view.SurfaceView',
          'TextureView': 'android.view.TextureView', 'WebView': 'android.webkit.WebView'}
def ids(layout, seen=None):
    seen = seen or set()
    found = []
    for d in [res] + lib_res + [ph]:
        p = os.path.join(d, 'layout', layout + '.xml')
        if os.path.exists(p):
            break
    else:
        return found
    if layout in seen:
        return found
    seen.add(layout)
    for e in ET.parse(p).getroot().iter():
        if e.tag == 'include' and e.get('layout', '').startswith('@layout/'):
            found += ids(e.get('layout')[8:], seen)
        i = e.get(NS + 'id', '')
        if i.startswith('@+id/') or i.startswith('@id/'):
            tag = e.get('class') if e.tag == 'view' else e.tag
            if tag in ('include', 'merge', 'fragment'):
                tag = 'View'
            cls = tag if '.' in tag else WIDGET.get(tag, 'android.widget.' + tag)
            found.append((i.split('/', 1)[1], cls))
    return found
generic = {}
for _, t in texts:
    for name, params in re.findall(r'\bclass\s+(\w+)\s*<([^>]*(?:<[^>]*>[^>]*)*)>', t):
        generic[name] = re.sub(r'<[^>]*>', '', params).count(',') + 1
def typed(cls):
    n = generic.get(cls.rsplit('.', 1)[-1])
    return cls + ('<' + ', '.join(['*'] * n) + '>' if n else '')
out = os.path.join(gen, 'synthetic')
shutil.rmtree(out, ignore_errors=True)
for layout, view in sorted({m for _, t in texts for m in re.findall(r'kotlinx\.android\.synthetic\.main\.(\w+)(\.view)?\.', t)}):
    props = dict(ids(layout))
    pkg = 'kotlinx.android.synthetic.main.' + layout + ('.view' if view else '')
    d = os.path.join(out, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    lines = ['@file:Suppress("UNCHECKED_CAST", "unused")', 'package ' + pkg, '']
    for name, cls in sorted(props.items()):
        cls = typed(cls)
        find = 'findViewById<%s>(%s.R.id.%s)!!' % (cls, APP, name)
        if view:
            lines.append('val android.view.View.%s: %s get() = %s' % (name, cls, find))
        else:
            lines.append('val android.app.Activity.%s: %s get() = %s' % (name, cls, find))
            lines.append('val androidx.fragment.app.Fragment.%s: %s get() = requireView().%s' % (name, cls, find))
            lines.append('val android.app.Dialog.%s: %s get() = %s' % (name, cls, find))
    with open(os.path.join(d, layout + '.kt'), 'w') as f:
        f.write('\n'.join(lines) + '\n')
