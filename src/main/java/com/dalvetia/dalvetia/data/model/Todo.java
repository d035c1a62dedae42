package com.dalvetia.dalvetia.data.model;

/**
 * One to-do item of TodoStore. Todos sort by id, which is their creation time, so the oldest
 * comes first.
 */
public class Todo implements Comparable<Todo> {

    private final long id;
    private final String text;
    private boolean complete;

    public Todo(long id, String text) {
        this(id, text, false);
    }

    private Todo(long id, String text, boolean complete) {
        this.id = id;
        this.text = text;
        this.complete = complete;
    }

    public long getId() {
        return id;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    /** A new Todo with the same id, text and completion. */
    @Override
    public Todo clone() {
        return new Todo(id, text, complete);
    }

    @Override
    public int compareTo(Todo other) {
        return Long.compare(id, other.id);
    }
}
