#!/usr/bin/env python3
"""Android build steps that Maven has no plug-in for (run by pom.xml in generate-sources).

1. Unpacks each AAR that dependency:copy-dependencies put in target/aars: its classes.jar and libs/*.jar go
   into target/classes (compile scope) or target/test-classes (test-only), so both compilers and surefire
   see them.
2. Copies each AAR's res, rewritten into what Debian's aapt (v1) reads, and runs aapt over src/main/res, the
   stand-ins' stubs/res and them: target/resources.ap_ (the resource package Robolectric loads) and R.java for
   the app's package. R.java for the project's other packages and the stand-ins' (full) and each library's
   package (its R.txt symbols) is written from the app's R. (The R.java files in the tree stay out of the
   build: aapt v1 gives attr the type id 1, so their ids, with attr at 0x04, can't be kept; these R classes
   carry the same names.)
3. Writes com/android/tools/test_config.properties for Robolectric.
Usage: android.py <project dir> <target dir>
"""
import glob, os, re, shutil, subprocess, sys, zipfile

APP = 'it.talvelix'
# The project's own packages that import R and have no R.java in the tree.
PROJECT_PACKAGES = [
    'co.fendetor.android.tripo', 'co.fendetor.android.urbipay', 'co.fendetor.composeds',
    'co.fendetor.composenavigation', 'co.fendetor.common_state', 'com.quaderio.android.core',
    'com.quaderio.android.designsystem', 'com.quaderio.android.model', 'com.quaderio.android.model.utility',
    'com.quaderio.android.ticketlib', 'it.dralelia.map', 'it.dralelia.places', 'it.dralelia.location',
    'it.dralelia.networkkit', 'it.dralelia.paymentskit', 'it.talvelix.parkingstop', 'io.tempo',
]
# The stand-ins' own resources (stubs/res), merged as a library's are, and the packages whose code reads them through R.
STUB_PACKAGES = ['com.stripe.android']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
LSTAR = 0x01010647  # android:lStar, API 31: unknown to aapt's API 29 framework, added back into R
# Old support-library names in pre-AndroidX AARs (material-dialogs 0.9, whose Builder the code calls, and the
# progress bars it uses) and the AndroidX classes that replaced them: classes and layouts are rewritten as they
# are unpacked.
SUPPORT = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/v4/content/', 'androidx/core/content/'),
    ('android/support/v4/graphics/', 'androidx/core/graphics/'),
    ('android/support/v4/util/', 'androidx/collection/'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
    ('android/support/v7/widget/GridLayoutManager', 'androidx/recyclerview/widget/GridLayoutManager'),
    ('android/support/v7/widget/LinearLayoutManager', 'androidx/recyclerview/widget/LinearLayoutManager'),
    ('android/support/v7/widget/', 'androidx/appcompat/widget/'),
]


def to_androidx(text):
    for old, new in SUPPORT:
        text = text.replace(old, new).replace(old.replace('/', '.'), new.replace('/', '.'))
    return text


def jetify_class(data):
    """The class file with the support names in its constant pool's UTF-8 entries replaced."""
    count = int.from_bytes(data[8:10], 'big')
    out, p, i = [data[:10]], 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[p]
        if tag == 1:
            n = int.from_bytes(data[p + 1:p + 3], 'big')
            text = to_androidx(data[p + 3:p + 3 + n].decode('latin-1')).encode('latin-1')
            out.append(bytes([1]) + len(text).to_bytes(2, 'big') + text)
            p += 3 + n
        else:
            out.append(data[p:p + 1 + sizes[tag]])
            p += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    return b''.join(out) + data[p:]


def unpack_aars(target):
    main = {os.path.basename(p) for p in glob.glob(f'{target}/aars/main/*.aar')}
    out = []
    for aar in sorted(glob.glob(f'{target}/aars/all/*.aar')):
        name = os.path.basename(aar)[:-4]
        dest = f'{target}/aar/{name}'
        classes = 'classes' if name + '.aar' in main else 'test-classes'
        done = f'{target}/{classes}/META-INF/aar/{name}.done'
        if not os.path.exists(done):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            for jar in [f'{dest}/classes.jar'] + glob.glob(f'{dest}/libs/*.jar'):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            if n.endswith('/') or n.endswith('module-info.class') or n == 'META-INF/MANIFEST.MF':
                                continue
                            z.extract(n, f'{target}/{classes}')
                            if n.endswith('.class'):
                                path = f'{target}/{classes}/{n}'
                                data = open(path, 'rb').read()
                                if b'android/support/' in data:
                                    open(path, 'wb').write(jetify_class(data))
            os.makedirs(os.path.dirname(done), exist_ok=True)
            open(done, 'w').close()
        pkg = None
        man = f'{dest}/AndroidManifest.xml'
        if os.path.exists(man):
            m = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read())
            pkg = m and m.group(1)
        out.append((name, dest, pkg, name + '.aar' in main))
    return out


def api_level(folder):
    m = re.search(r'-v(\d+)', folder)
    return int(m.group(1)) if m else 0


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def inline_macros(text, macros):
    return re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)


def rewrite_values(text):
    text = MACRO.sub('', re.sub(r'<!--.*?-->', '', text, flags=re.S))
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+)</dimen>', r'<item type="dimen" format="float" name="\1">\2</item>', text)

    def styleable(m):
        body = m.group(2)
        body = re.sub(r'<attr name="android:lStar"[^>]*/>', '', body)
        body = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', body)
        body = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', body)
        seen, lines = set(), []
        for a in re.finditer(r'<attr\b[^>]*?(/>|>.*?</attr>)', body, re.S):
            n = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if n not in seen:
                seen.add(n)
                lines.append(a.group(0))
        return m.group(1) + '\n' + '\n'.join(lines) + '\n</declare-styleable>'
    return re.sub(r'(<declare-styleable[^>]*>)(.*?)</declare-styleable>', styleable, text, flags=re.S)


def copy_res(src, dest):
    """Copies a res dir into what aapt v1 reads."""
    macros = {}
    for f in glob.glob(f'{src}/values*/*.xml'):
        macros.update(MACRO.findall(open(f, encoding='utf-8').read()))
    for folder in sorted(os.listdir(src)):
        if api_level(folder) >= 30 or not os.path.isdir(f'{src}/{folder}'):
            continue
        os.makedirs(f'{dest}/{folder}', exist_ok=True)
        for f in os.listdir(f'{src}/{folder}'):
            s, d = f'{src}/{folder}/{f}', f'{dest}/{folder}/{f}'
            if not f.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            text = inline_macros(open(s, encoding='utf-8').read(), macros)
            if folder.startswith('values'):
                text = rewrite_values(text)
            else:
                text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                text = re.sub(r'"@id/', '"@+id/', to_androidx(text))
            open(d, 'w', encoding='utf-8').write(text)


def parse_r(path):
    """Parses aapt's R.java: {type: {name: value}} with styleable arrays as lists."""
    r, cur = {}, None
    text = open(path, encoding='utf-8').read()
    text = re.sub(r'/\*.*?\*/', '', text, flags=re.S)
    for m in re.finditer(r'public static final class (\w+)\s*\{|public static final int\[\]\s*(\w+)\s*=\s*\{([^}]*)\};|public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', text):
        if m.group(1):
            cur = m.group(1)
            r.setdefault(cur, {})
        elif m.group(2):
            r[cur][m.group(2)] = [int(x.strip(), 0) for x in m.group(3).split(',') if x.strip()]
        else:
            r[cur][m.group(4)] = int(m.group(5), 0)
    return r


def add_lstar(r):
    st = r.get('styleable', {})
    if 'ColorStateListItem' in st and 'ColorStateListItem_android_lStar' not in st:
        arr = sorted(st['ColorStateListItem'] + [LSTAR])
        old = st['ColorStateListItem']
        names = {k: v for k, v in st.items() if k.startswith('ColorStateListItem_')}
        for k, i in names.items():
            st[k] = arr.index(old[i])
        st['ColorStateListItem'] = arr
        st['ColorStateListItem_android_lStar'] = arr.index(LSTAR)


def write_r(path, pkg, r, only=None):
    out = [f'package {pkg};\n\npublic final class R {{\n  private R() {{}}\n']
    for typ in sorted(r):
        body = []
        for name in sorted(r[typ]):
            if only is not None and (typ, name) not in only:
                continue
            v = r[typ][name]
            if isinstance(v, list):
                body.append(f'    public static final int[] {name} = {{ {", ".join(hex(x) for x in v)} }};')
            else:
                body.append(f'    public static final int {name} = {hex(v)};')
        if body:
            out.append(f'  public static final class {typ} {{\n    private {typ}() {{}}\n' + '\n'.join(body) + '\n  }\n')
    out.append('}\n')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    data = ''.join(out)
    if not os.path.exists(path) or open(path, encoding='utf-8').read() != data:
        open(path, 'w', encoding='utf-8').write(data)


def r_txt_symbols(path):
    only = set()
    for line in open(path, encoding='utf-8'):
        p = line.split()
        if len(p) >= 3:
            only.add((p[1], p[2]))
    return only


def main():
    project, target = sys.argv[1], sys.argv[2]
    aars = unpack_aars(target)

    # Resources: the app's first (first -S wins), then each AAR's, rewritten.
    res_root = f'{target}/res'
    libs = []
    for name, dest, pkg, is_main in aars:
        if is_main and os.path.isdir(f'{dest}/res') and os.listdir(f'{dest}/res'):
            out = f'{res_root}/{name}'
            if not os.path.exists(f'{out}/.done'):
                shutil.rmtree(out, ignore_errors=True)
                copy_res(f'{dest}/res', out)
                open(f'{out}/.done', 'w').close()
            libs.append(out)
    app_res = f'{res_root}/app'
    shutil.rmtree(app_res, ignore_errors=True)
    if os.path.isdir(f'{project}/src/main/res'):
        copy_res(f'{project}/src/main/res', app_res)
    else:
        os.makedirs(app_res)
    for d in os.listdir(app_res):
        if os.path.isdir(f'{app_res}/{d}') and not os.listdir(f'{app_res}/{d}'):
            os.rmdir(f'{app_res}/{d}')

    gen = f'{target}/aapt-r'
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = f'{project}/src/main/AndroidManifest.xml'
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-S', app_res, '-S', f'{project}/stubs/res']
    for lib in libs:
        cmd += ['-S', lib]
    cmd += ['-I', FRAMEWORK, '-J', gen, '-F', f'{target}/resources.ap_']
    if os.path.isdir(f'{project}/src/main/assets'):
        cmd += ['-A', f'{project}/src/main/assets']
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stderr)
        sys.exit(p.returncode)

    r = parse_r(f'{gen}/{APP.replace(".", "/")}/R.java')
    add_lstar(r)
    out = f'{target}/generated-sources/r'
    keep = set()
    for pkg in [APP] + PROJECT_PACKAGES + STUB_PACKAGES:
        path = f'{out}/{pkg.replace(".", "/")}/R.java'
        write_r(path, pkg, r)
        keep.add(path)
    for name, dest, pkg, is_main in aars:
        if not pkg or pkg == APP or pkg in PROJECT_PACKAGES or not is_main:
            continue
        rtxt = f'{dest}/R.txt'
        if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        path = f'{out}/{pkg.replace(".", "/")}/R.java'
        if path in keep:  # written already, with the union of every AAR of that package
            continue
        only = set()
        for a in aars:
            if a[2] == pkg and a[3] and os.path.exists(f'{a[1]}/R.txt'):
                only |= r_txt_symbols(f'{a[1]}/R.txt')
        if ('styleable', 'ColorStateListItem') in only:
            only.add(('styleable', 'ColorStateListItem_android_lStar'))
        write_r(path, pkg, r, only)
        keep.add(path)
    for f in glob.glob(f'{out}/**/R.java', recursive=True):
        if f not in keep:
            os.remove(f)

    # Robolectric's view of the app: binary resources from the aapt package.
    cfg = f'{target}/test-classes/com/android/tools'
    os.makedirs(cfg, exist_ok=True)
    with open(f'{cfg}/test_config.properties', 'w') as f:
        f.write(f'android_merged_manifest={os.path.abspath(manifest)}\n')
        f.write(f'android_merged_resources={os.path.abspath(app_res)}\n')
        f.write(f'android_merged_assets={os.path.abspath(project)}/src/main/assets\n')
        f.write(f'android_resource_apk={os.path.abspath(target)}/resources.ap_\n')
        f.write(f'android_custom_package={APP}\n')


if __name__ == '__main__':
    main()
