package it.talvelix.models;

import it.talvelix.models.constants.PreferencesCodes;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EATasks implements Serializable, Storable<EATask>
{
	private static EATasks instance;            //singleton object
    private HashMap<String,EATask> tasks;
    private EATask errorTask;

	/******************************************
	 * 				BASE METHODS
	 ******************************************/
	// Constructor
    protected EATasks()
    {
    	init();
    	load();
    }
    
    /**
     * get the Singleton instance
     * @return EATasks object
     */
    public static EATasks getInstance()
    {
        if (instance == null)
            instance = new EATasks();
        return instance;
    }

	/**
	 * A new instance is built, and its constructor reloads the stored tasks. Any caller still
	 * holding the old instance keeps the stale copy.
	 */
	public void reset()
	{
		instance = new EATasks();
	}
    
    
    /******************************************
     *            STORABLE METHODS
     ******************************************/
    @Override
    public void init()
    {
    	this.tasks = new HashMap<>();
	}
    
    @Override
    public void update(EATask task)
    {
    	// The task argument is not used. The whole map is stored every time.
    	if (this.tasks != null)
    		PreferencesCodes.storeTasks(this.tasks);
    }
    
	@Override
    public void save(EATask task)
    {
    	if (this.tasks != null)
    		PreferencesCodes.storeTasks(this.tasks);
    }
    
    @Override
    public void load()
    {
    	// load adds to the map and does not replace it, so calling it twice merges the stored
    	// tasks into the entries already held.
    	if (this.tasks == null)
    		init();

    	HashMap<String,EATask> tasks = PreferencesCodes.getTasks();
    	if (tasks != null)
    		this.tasks.putAll(tasks);
    }
    
	@Override
    public void delete()
    {
    	PreferencesCodes.removeTasks();
    }

    /******************************************
     * 	GETTERS and SETTERS
     ******************************************/
    public int size()
    {
    	return this.tasks.size();
    }

    /** If jsonTask {@link EATask} is valid, it Create/Update a {@link EATask} in the cache
     * @param jsonTask JSONObject object of {@link EATask}
     * @return EATask object created/updated or null
     */
    public EATask setTask(JSONObject jsonTask) throws JSONException
    {
        if (jsonTask == null)
        	return null;

		if (jsonTask.has("_id") && !jsonTask.isNull("_id"))
        {
			String key = jsonTask.getString("_id");
            // An existing entry is updated in place, so callers holding that EATask see the
            // change. It is kept even if the update leaves it invalid.
            if (this.tasks.containsKey(key))
            {
            	EATask task = this.tasks.get(key);
                task.createOrUpdate(jsonTask);
				update(task);
                return task;
            }
            
            EATask task = new EATask(jsonTask);
            // A JSON object with an _id that fails isValid is not cached, and the method returns
            // null.
            if (task.isValid())
            {
            	this.tasks.put(key, task);
				save(task);
                return task;
            }
        }

        return null;
    }
    
    /** If jsonTask {@link EATask} is valid, it Create/Update a {@link EATask} used for show Error
     * @param jsonTask JSONObject object of {@link EATask}
     */
    public void setErrorTask(JSONObject jsonTask) throws JSONException
    {
        if (jsonTask == null)
        	return;

		if (jsonTask.has("_id") && !jsonTask.isNull("_id"))
        {
			String id = jsonTask.getString("_id");
            // The error task is held only in memory and is never saved. A task with the same id is
            // merged into it, and a different id replaces it only when valid.
            if (this.errorTask != null && this.errorTask.getId().equals(id))
            	this.errorTask.createOrUpdate(jsonTask);
            else
            {
	            EATask task = new EATask(jsonTask);
	            if (task.isValid())
	            	this.errorTask = task;
            }
        }
    }
}
