/*
 * Caches EA_Task objects by id for the whole process and persists them through PreferencesCodes.
 * The constructor creates an empty map and then merges in the stored tasks. setTask merges JSON
 * into an existing task or adds a new valid one, and either way writes the whole map back. A
 * separate error task is kept in memory only. reset builds a new instance that reloads from
 * storage, while delete clears storage but not the current map.
 */
package it.talvelix.models;

import it.talvelix.models.constants.PreferencesCodes;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EA_Tasks implements Serializable, Storable<EA_Task>
{
    private static EA_Tasks instance;
    private HashMap<String, EA_Task> tasks;
    private EA_Task errorTask;

    protected EA_Tasks()
    {
        init();
        load();
    }

    public static EA_Tasks getInstance()
    {
        if(instance == null)
        {
            instance = new EA_Tasks();
        }

        return instance;
    }

    public void reset()
    {
        instance = new EA_Tasks();
    }

    public int size()
    {
        return tasks.size();
    }

    /**
     * Returns null when the JSON is null, has no _id, or produces an invalid new task. An existing
     * task is updated in place, so callers holding it see the change.
     */
    public EA_Task setTask(JSONObject taskJ) throws JSONException
    {
        EA_Task task = null;

        if(taskJ != null)
        {
            String id;

            if (taskJ.has("_id") && !taskJ.isNull("_id"))
            {
                id = taskJ.getString("_id");
            }
            else
            {
                return null;
            }

            EA_Task taskS = null;

            if(tasks.containsKey(id))
            {
                taskS = tasks.get(id);
                taskS.createOrUpdate(taskJ);
                task = taskS;
                update(task);
            }
            else
            {
                taskS = new EA_Task(taskJ);
                if(taskS.isValid())
                {
                    tasks.put(id, taskS);
                    task = taskS;
                    save(task);
                }
            }
        }

        return task;
    }

    public void setErrorTask(JSONObject taskJ) throws JSONException
    {
        if(taskJ != null)
        {
            String id;

            if (taskJ.has("_id") && !taskJ.isNull("_id"))
            {
                id = taskJ.getString("_id");
            }
            else
            {
                return;
            }

            // Replaces errorTask only when the new task is valid, and nothing here is persisted.
            if(errorTask != null && errorTask.getId().equals(id))
            {
                errorTask.createOrUpdate(taskJ);
            }
            else
            {
                EA_Task taskS = new EA_Task(taskJ);

                if(taskS.isValid())
                {
                    errorTask = taskS;
                }
            }
        }
    }

    @Override
    public void init()
    {
        tasks = new HashMap<>();
    }

    /**
     * update and save ignore their argument and store the whole map.
     */
    @Override
    public void update(EA_Task task)
    {
        if(tasks != null)
        {
            PreferencesCodes.storeTasks(tasks);
        }
    }

    @Override
    public void save(EA_Task task) {
        if(tasks != null)
        {
            PreferencesCodes.storeTasks(tasks);
        }
    }

    @Override
    public void load()
    {
        if(tasks == null)
        {
            init();
        }

        // putAll lets a stored task replace any entry that already has the same id.
        HashMap<String, EA_Task> temp = PreferencesCodes.getTasks();

        if(temp != null)
        {
            tasks.putAll(temp);
        }
    }

    @Override
    public void delete()
    {
        PreferencesCodes.removeTasks();
    }
}
