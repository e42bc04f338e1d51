// Stand-in for the tasks library's success listener; pending results hand their result to it too.
package c.b.b.a.m;

public interface e<T>
{
	void a(T result);
}
