// Stand-in for the Matisse photo picker's shared selection spec (obfuscated name c.k.a.d.a.e_2).
// The picker reads a (types), d (theme), g (max selectable), m (columns), o (thumbnail scale) and
// p (image engine); the other fields are only kept.
package c.k.a.d.a;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import c.k.a.a_2;

public class e_2 {

    public Set<a_2> a = EnumSet.allOf(a_2.class);
    public boolean b;
    public boolean c_4;
    public int d;
    public int e;
    public boolean f;
    public int g = 1;
    public int h;
    public int i;
    public List<Object> j;
    public boolean k;
    public Object l;
    public int m = 3;
    public int n;
    public float o = 0.5f;
    public c.k.a.b.a.a_2 p = new c.k.a.b.a.a_2();
    public boolean q;
    public boolean s;
    public boolean t;
    public int u;
    public boolean w;

    public static final class b_2 {
        public static final e_2 a = new e_2();
    }
}
