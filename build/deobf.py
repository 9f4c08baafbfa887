import re, sys, pathlib
root = pathlib.Path('/work/main/src/main/java')
skip = ('app/data/', 'app/firestore/', 'app/util/')
def addimport(s, imp):
    line = 'import %s;' % imp
    if line in s: return s
    # after package line's following blank
    m = re.search(r'^package [^;]+;\n', s, re.M)
    return s[:m.end()] + '\n' + line + s[m.end():] if not re.search(r'^import ', s, re.M) else re.sub(r'^(import [^\n]+\n)', line + '\n' + r'\1', s, count=1, flags=re.M)
def repimport(s, old, new):
    o = 'import %s;' % old
    if o in s:
        if ('import %s;' % new) in s:
            return s.replace(o + '\n', '', 1), True
        return s.replace(o, 'import %s;' % new, 1), True
    return s, False
for p in root.rglob('*.java'):
    rel = str(p.relative_to(root))
    if rel.startswith(skip): continue
    s0 = s = open(p).read()
    # Observer
    s, has = repimport(s, 'e.q.r', 'androidx.lifecycle.Observer')
    if has or 'e.q.r' in s:
        s = s.replace('implements e.q.r', 'implements Observer').replace('new e.q.r', 'new Observer')
        s = re.sub(r'implements r\b', 'implements Observer', s)
        s = re.sub(r'(public (?:final )?void )a(\((?:final )?(?:java\.lang\.)?Object )', r'\1onChanged\2', s)
        s = addimport(s, 'androidx.lifecycle.Observer')
    # Intrinsics
    s, has = repimport(s, 'i.o.c.h_2', 'kotlin.jvm.internal.Intrinsics')
    pre = r'(?:\bi\.o\.c\.h_2|Intrinsics)' if has else r'(?:\bi\.o\.c\.h_2|Intrinsics)'
    if has:
        s = re.sub(r'(?<![\w.])h_2\.([abefg])\(', r'Intrinsics.\1(', s)
    if 'i.o.c.h_2' in s or has or 'Intrinsics.' in s:
        s = re.sub(r'\bi\.o\.c\.h_2\.', 'Intrinsics.', s)
        s = s.replace('Intrinsics.a(', 'Intrinsics.areEqual(').replace('Intrinsics.b(', 'Intrinsics.checkExpressionValueIsNotNull(')
        s = s.replace('Intrinsics.e()', 'Intrinsics.throwNpe()').replace('Intrinsics.g(', 'Intrinsics.throwUninitializedPropertyAccessException(')
        s = re.sub(r'Intrinsics\.(?:f|throwParameterIsNullException)\("(\w+)"\)', r'Intrinsics.checkNotNullParameter(\1, "\1")', s)
        if 'Intrinsics.' in s: s = addimport(s, 'kotlin.jvm.internal.Intrinsics')
    # DefaultConstructorMarker
    s, has = repimport(s, 'i.o.c.f_2', 'kotlin.jvm.internal.DefaultConstructorMarker')
    if has: s = re.sub(r'(?<![\w.])f_2\b', 'DefaultConstructorMarker', s)
    if 'i.o.c.f_2' in s:
        s = s.replace('i.o.c.f_2', 'DefaultConstructorMarker'); s = addimport(s, 'kotlin.jvm.internal.DefaultConstructorMarker')
    # MutableLiveData / ViewModel
    s, has = repimport(s, 'e.q.q', 'androidx.lifecycle.MutableLiveData')
    if has:
        s = re.sub(r'(?<![\w.])q<', 'MutableLiveData<', s)
    s, has = repimport(s, 'e.q.y', 'androidx.lifecycle.ViewModel')
    if has: s = re.sub(r'extends y\b', 'extends ViewModel', s)
    # Unit
    s, has = repimport(s, 'i.k_2', 'kotlin.Unit')
    if has:
        s = re.sub(r'(?<![\w.])k_2\.a\b', 'Unit.INSTANCE', s); s = re.sub(r'(?<![\w.])k_2\b', 'Unit', s)
    if 'i.k_2' in s:
        s = s.replace('i.k_2.a', 'Unit.INSTANCE').replace('i.k_2', 'Unit'); s = addimport(s, 'kotlin.Unit')
    # Functions
    for old, new, short in (('i.o.b.p', 'kotlin.jvm.functions.Function2', 'p'), ('i.o.b.l', 'kotlin.jvm.functions.Function1', 'l'),
                            ('i.o.b.q', 'kotlin.jvm.functions.Function3', 'q'), ('i.o.b.a', 'kotlin.jvm.functions.Function0', 'a')):
        s, has = repimport(s, old, new)
        if has: s = re.sub(r'(?<![\w.])%s<' % short, new.split('.')[-1] + '<', s)
    # Coroutines
    s, has = repimport(s, 'c.a.a0', 'kotlinx.coroutines.CoroutineScope')
    if has: s = re.sub(r'(?<![\w.])a0\b', 'CoroutineScope', s)
    s, has = repimport(s, 'i.m.d_2', 'kotlin.coroutines.Continuation')
    if has: s = re.sub(r'(?<![\w.])d_2\b', 'Continuation', s)
    if 'i.m.d_2' in s:
        s = s.replace('i.m.d_2', 'Continuation'); s = addimport(s, 'kotlin.coroutines.Continuation')
    s, has = repimport(s, 'i.m.j.a.h_2', 'kotlin.coroutines.jvm.internal.SuspendLambda')
    if has: s = re.sub(r'extends h_2\b', 'extends SuspendLambda', s)
    s, has = repimport(s, 'i.m.j.a.e_2', 'kotlin.coroutines.jvm.internal.DebugMetadata')
    if has: s = s.replace('@e_2(', '@DebugMetadata(')
    if '@i.m.j.a.e_2(' in s:
        s = s.replace('@i.m.j.a.e_2(', '@DebugMetadata('); s = addimport(s, 'kotlin.coroutines.jvm.internal.DebugMetadata')
    if 'extends SuspendLambda' in s:
        s = re.sub(r'(public (?:final )?Object )j(\((?:final )?Object )', r'\1invokeSuspend\2', s)
        s = re.sub(r'(public (?:final )?Continuation<Unit> )i(\()', r'\1create\2', s)
        s = re.sub(r'(?<![\w.])(this\.)?i\((\w+), ', r'\1create(\2, ', s)
        s = s.replace(').j(Unit.INSTANCE)', ').invokeSuspend(Unit.INSTANCE)')
    # stdlib helpers
    for old, cls, meth in (('fh.M0(', 'kotlin.ResultKt', 'throwOnFailure'), ('fh.R(', 'kotlin.ResultKt', 'createFailure'),
                           ('fh.t0(', 'kotlin.LazyKt', 'lazy'), ('fh.w0(', 'kotlin.collections.CollectionsKt', 'listOf'),
                           ('i.l.b.g(', 'kotlin.collections.CollectionsKt', 'collectionSizeOrDefault'),
                           ('i.l.b.h(', 'kotlin.comparisons.ComparisonsKt', 'compareValues'),
                           ('i.l.b.A(', 'kotlin.collections.CollectionsKt', 'listOf'),
                           ('i.l.f_2.a0(', 'kotlin.collections.CollectionsKt', 'sortedWith'),
                           ('i.l.f_2.W(', 'kotlin.collections.CollectionsKt', 'firstOrNull')):
        if old in s:
            s = s.replace(old, cls.split('.')[-1] + '.' + meth + '('); s = addimport(s, cls)
    if 'fh.' not in s: s = s.replace('import d.e.b.b.f.a.fh;\n', '')
    # launch in viewModelScope
    m = re.search(r'\bi\.l\.b\.z\(u\.O\(', s)
    if m:
        s = re.sub(r'\bi\.l\.b\.z\(u\.O\(([^()]+)\), null, null, (new \w+(?:<>)?\((?:[^()]|\([^()]*\))*\)), 3, null\)',
                   r'BuildersKt.launch(ViewModelKt.getViewModelScope(\1), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, \2)', s)
        for imp in ('kotlinx.coroutines.BuildersKt', 'androidx.lifecycle.ViewModelKt', 'kotlin.coroutines.EmptyCoroutineContext', 'kotlinx.coroutines.CoroutineStart'):
            s = addimport(s, imp)
        if 'u.O' not in s: s = s.replace('import e.b.k.u;\n', '')
    if s != s0:
        open(p, 'w').write(s)
        print('changed', rel)
