// Stand-in for the tasks library's completion listener.
package c.b.b.a.m;

public interface c_2<T>
{
	void a(g<T> task);
}
