#!/usr/bin/env python3
# usage: rep.py file <<'X'  then lines "old ==> new" ; '\n' in strings allowed
import sys
p=sys.argv[1]
s=open(p).read()
for line in sys.stdin.read().split('\n@@\n'):
    if not line.strip(): continue
    a,b=line.split(' ==> ',1) if ' ==> ' in line else (line.rstrip('\n').split(' =>> ')[0], line.split(' =>> ')[1])
    a=a.replace('\\n','\n'); b=b.rstrip('\n').replace('\\n','\n')
    if a not in s:
        sys.exit("NOT FOUND in %s: %r"%(p,a))
    s=s.replace(a,b)
open(p,'w').write(s)
