/*
 * Base type for tasks that do their work in one abstract method.
 */
package app.task;

public abstract class AbstractTask {

    public abstract void execute();
}
