package com.dalvetia.dalvetia.store;

import com.squareup.otto.Subscribe;
import com.dalvetia.dalvetia.data.model.Todo;
import com.dalvetia.dalvetia.events.EventTracker;
import com.dalvetia.dalvetia.remote.Action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Store for {@link Todo}s.
 * <p>
 */
public class TodoStore extends Store {

    private final List<Todo> todos = new ArrayList<>();
    private Todo removed;
    private static TodoStore instance;

    protected TodoStore(EventTracker dispatcher) {
        super(dispatcher);
    }

    public static TodoStore getInstance(EventTracker dispatcher) {
        if (instance == null) {
            instance = new TodoStore(dispatcher);
        }

        return instance;
    }

    public class TodoState implements State {

    }


    public List<Todo> getTodos() {
        return todos;
    }

    public boolean canUndo() {
        return removed != null;
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        switch (action.getType()) {
            case "todo-create":
                create((String) action.getParams().get("key-text"));
                publish();
                break;
            case "todo-destroy":
                // key-id must be present as a Long, because it is unboxed to long before the call.
                destroy((Long) action.getParams().get("key-id"));
                publish();
                break;
            case "todo-undo-destroy":
                undoDestroy();
                publish();
                break;
            case "todo-complete":
                setComplete((Long) action.getParams().get("key-id"), true);
                publish();
                break;
            case "todo-undo-complete":
                setComplete((Long) action.getParams().get("key-id"), false);
                publish();
                break;
            case "todo-destroy-completed":
                destroyCompleted();
                publish();
                break;
            case "todo-toggle-complete-all":
                toggleCompleteAll();
                publish();
                break;
        }
    }

    private void destroyCompleted() {
        Iterator<Todo> iter = todos.iterator();
        // Removing through the iterator avoids the ConcurrentModificationException that
        // list.remove inside a for-each loop would raise.
        while (iter.hasNext()) {
            Todo todo = iter.next();
            if (todo.isComplete()) {
                iter.remove();
            }
        }
    }

    private void toggleCompleteAll() {
        // An empty list counts as all complete, so toggling it calls setAllComplete(false), which
        // changes nothing.
        if (allComplete()) {
            setAllComplete(false);
        } else {
            setAllComplete(true);
        }
    }

    private boolean allComplete() {
        for (Todo todo : todos) {
            if (!todo.isComplete()) {
                return false;
            }
        }
        return true;
    }

    private void setAllComplete(boolean complete) {
        for (Todo todo : todos) {
            todo.setComplete(complete);
        }
    }

    private void setComplete(long id, boolean complete) {
        Todo todo = findById(id);
        if (todo != null) {
            todo.setComplete(complete);
        }
    }

    private void undoDestroy() {
        if (removed != null) {
            // Adds a further clone of the saved copy and then clears it, so a second undo does
            // nothing.
            add(removed.clone());
            removed = null;
        }
    }

    private void create(String text) {
        // The id is the current time in milliseconds. Two creates in the same millisecond share an
        // id, and findById and destroy then act on the first match in sorted order.
        long id = System.currentTimeMillis();
        add(new Todo(id, text));
        Collections.sort(todos);
    }

    private void destroy(long id) {
        Iterator<Todo> iter = todos.iterator();
        while (iter.hasNext()) {
            Todo todo = iter.next();
            if (todo.getId() == id) {
                removed = todo.clone();
                iter.remove();
                break;
            }
        }
    }

    private Todo findById(long id) {
        for (Todo todo : todos) {
            if (todo.getId() == id) {
                return todo;
            }
        }
        return null;
    }

    private void add(Todo todo) {
        todos.add(todo);
        Collections.sort(todos);
    }

    @Override
    State createState() {
        return new TodoState();
    }
}
