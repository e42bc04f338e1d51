// Stand-in for the work library's parameters of a worker run: this app's workers read none.
package androidx.work;

/**
 * Empty, while the library's version carries the run's id and input data.
 */
public final class WorkerParameters
{
}
