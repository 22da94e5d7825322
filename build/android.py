#!/usr/bin/env python3
"""Android steps of the Maven build (no Android Gradle plugin here):
  unpack AARDIR OUTDIR CLASSES  - unzip each AAR; its classes.jar and libs/*.jar go to CLASSES
                                  (old support-library names rewritten to androidx); its res is made
                                  readable by Debian's aapt v1 (OUTDIR/<aar>/res)
  res APP AARDIR OUT            - aapt links the app's manifest, res and assets with every AAR's res,
                                  writes OUT/resources.ap_, OUT/R.txt and the R classes
  sources SRC LEFTOUT OUT       - copies SRC to OUT less the files listed in LEFTOUT"""
import fnmatch, glob, os, re, shutil, struct, subprocess, sys, tarfile, zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
SUPPORT = [('android/support/annotation/', 'androidx/annotation/'),
           ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
           ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
           ('android/support/v4/app/', 'androidx/fragment/app/'),
           ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
           ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
           ('android/support/v4/view/', 'androidx/core/view/'),
           ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
           ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView')]
ANDROID = '{http://schemas.android.com/apk/res/android}'


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool."""
    if b'android/support/' not in data:
        return data
    count = struct.unpack('>H', data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + length].decode('utf-8', 'surrogatepass')
            for old, new in SUPPORT:
                s = s.replace(old, new)
            b = s.encode('utf-8', 'surrogatepass')
            out.append(bytes([1]) + struct.pack('>H', len(b)) + b)
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[i:i + size])
            i += size
            n += 1 if tag in (5, 6) else 0
        n += 1
    out.append(data[i:])
    return b''.join(out)


def extract_jar(jar, classes):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith('/') or name.startswith('META-INF/') and not (
                    name.startswith('META-INF/services') or name.endswith('.kotlin_module')):
                continue
            path = os.path.join(classes, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            data = z.read(name)
            with open(path, 'wb') as f:
                f.write(jetify(data) if name.endswith('.class') else data)


def unpack(aardir, outdir, classes):
    shutil.rmtree(outdir, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    attrs, ids = {}, set()
    for aar in sorted(glob.glob(os.path.join(aardir, '*.aar'))):
        d = os.path.join(outdir, os.path.basename(aar)[:-4])
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
        for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
            if os.path.exists(jar):
                extract_jar(jar, classes)
        for f in glob.glob(os.path.join(d, 'res', 'layout*', '*.xml')):
            ids.update(re.findall(r'@\+id/([\w.]+)', open(f, encoding='utf-8').read()))
        for f in glob.glob(os.path.join(d, 'res', 'values*', '*.xml')):
            fix_values(f, attrs)
    # one definition of each library attr, and every id a library layout names
    root = ET.Element('resources')
    for name, (formats, children) in sorted(attrs.items()):
        a = ET.SubElement(root, 'attr', name=name)
        if formats:
            a.set('format', '|'.join(sorted(formats)))
        for k, c in children.items():
            if k.startswith('@'):
                a.set(k[1:], c)
            else:
                a.append(c)
    for i in sorted(ids):
        ET.SubElement(root, 'item', type='id', name=i)
    os.makedirs(os.path.join(outdir, '_common', 'res', 'values'), exist_ok=True)
    ET.ElementTree(root).write(os.path.join(outdir, '_common', 'res', 'values', 'values.xml'), encoding='utf-8')


def take_attr(attr, attrs):
    name = attr.get('name')
    if name.startswith('android:'):
        attr.attrib.pop('format', None)
        for c in list(attr):
            attr.remove(c)
        return
    formats, children = attrs.setdefault(name, (set(), {}))
    for k in ('min', 'max'):
        if attr.get(k):
            children['@' + k] = attr.attrib.pop(k)
    if attr.get('format'):
        formats.update(attr.get('format').split('|'))
    for c in list(attr):
        children.setdefault(c.get('name'), c)
        attr.remove(c)
    attr.attrib.pop('format', None)


def fix_values(path, attrs):
    ET.register_namespace('xliff', 'urn:oasis:names:tc:xliff:document:1.2')
    ET.register_namespace('tools', 'http://schemas.android.com/tools')
    tree = ET.parse(path)
    root = tree.getroot()
    for el in list(root):
        if el.tag == 'attr':
            take_attr(el, attrs)
            root.remove(el)
        elif el.tag == 'declare-styleable':
            seen = set()
            for a in list(el):
                if a.tag != 'attr' or a.get('name') in seen:
                    el.remove(a)
                    continue
                seen.add(a.get('name'))
                take_attr(a, attrs)
        elif el.tag == 'id':
            el.tag = 'item'
            el.set('type', 'id')
            el.text = None
        elif el.tag in ('macro', 'overlayable', 'staging-public-group', 'public'):
            root.remove(el)
    tree.write(path, encoding='utf-8')


def package_of(manifest):
    return ET.parse(manifest).getroot().get('package')


def read_symbols(path):
    syms = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return syms


def write_r(outdir, package, symbols, values):
    types = {}
    for (t, name) in symbols:
        if (t, name) in values:
            types.setdefault(t, []).append(name)
    lines = ['package %s;' % package, 'public final class R {']
    for t in sorted(types):
        lines.append('  public static final class %s {' % t)
        for name in sorted(types[t]):
            kind, value = values[(t, name)]
            if kind == 'int[]':
                lines.append('    public static final int[] %s = %s;' % (name, value))
            else:
                lines.append('    public static final int %s = %s;' % (name, value))
        lines.append('  }')
    lines.append('}')
    d = os.path.join(outdir, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines) + '\n')


EXTRA = ['com.kwad.sdk', 'com.qq.e', 'com.bytedance.sdk.openadsdk', 'com.bytedance.sdk.openadsdk.adhost',
         'com.m7.imkfsdk', 'com.moor.imkf', 'com.rennevik.address_selector']


DIVISIONS = 'china-division@2.7.0'  # MIT; China's divisions for com.rennevik.address_selector (GUIDE decision 8)


def merge_assets(app, out):
    """OUT/assets: the app's assets plus the division CSVs of the npm package, taken at build time."""
    assets = os.path.join(out, 'assets')
    shutil.rmtree(assets, ignore_errors=True)
    if os.path.isdir(os.path.join(app, 'assets')):
        shutil.copytree(os.path.join(app, 'assets'), assets)
    npm = os.path.join(out, 'npm')
    tgz = glob.glob(os.path.join(npm, 'china-division-*.tgz'))
    if not tgz:
        os.makedirs(npm, exist_ok=True)
        subprocess.run(['npm', 'pack', DIVISIONS, '--pack-destination', npm], check=True, stdout=subprocess.DEVNULL)
        tgz = glob.glob(os.path.join(npm, 'china-division-*.tgz'))
    os.makedirs(os.path.join(assets, 'china_division'))
    with tarfile.open(tgz[0]) as t:
        for name in ('provinces', 'cities', 'areas', 'streets'):
            with open(os.path.join(assets, 'china_division', name + '.csv'), 'wb') as f:
                f.write(t.extractfile('package/dist/%s.csv' % name).read())
    return assets


def res(app, aardir, out):
    os.makedirs(out, exist_ok=True)
    aars = sorted(d for d in glob.glob(os.path.join(aardir, '*')) if os.path.isdir(os.path.join(d, 'res')))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '--min-sdk-version', '21',
           '-M', os.path.join(app, 'AndroidManifest.xml'), '-I', FRAMEWORK,
           '-J', os.path.join(out, 'aapt'), '--output-text-symbols', out, '-F', os.path.join(out, 'resources.ap_')]
    for d in [os.path.join(app, 'res')] + [os.path.join(d, 'res') for d in aars]:
        if os.path.isdir(d):
            cmd += ['-S', d]
    cmd += ['-A', merge_assets(app, out)]
    os.makedirs(os.path.join(out, 'aapt'), exist_ok=True)
    subprocess.run(cmd, check=True)
    values = read_symbols(os.path.join(out, 'R.txt'))
    gen = os.path.join(out, 'r')
    shutil.rmtree(gen, ignore_errors=True)
    app_package = package_of(os.path.join(app, 'AndroidManifest.xml'))
    for p in [app_package] + EXTRA:
        write_r(gen, p, values, values)
    done = set([app_package] + EXTRA)
    for d in aars:
        m = os.path.join(d, 'AndroidManifest.xml')
        if not os.path.exists(m) or not os.path.exists(os.path.join(d, 'R.txt')):
            continue
        p = package_of(m)
        if p and p not in done:
            done.add(p)
            write_r(gen, p, read_symbols(os.path.join(d, 'R.txt')), values)


def sources(src, leftout, out):
    patterns = [l.strip() for l in open(leftout, encoding='utf-8') if l.strip() and not l.startswith('#')]
    shutil.rmtree(out, ignore_errors=True)
    for dirpath, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), src)
            if any(fnmatch.fnmatch(rel, p) for p in patterns):
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(src, rel), os.path.join(out, rel))


if __name__ == '__main__':
    {'unpack': unpack, 'res': res, 'sources': sources}[sys.argv[1]](*sys.argv[2:])
