/*
 * Holds one server-side task read from JSON: its ids, the kind of object it concerns, its work
 * state, and its result state, code and message. createOrUpdate copies only keys that are present
 * and non-null, so the same object can be refreshed with partial JSON. The state and type checks
 * read the two enums to tell callers whether a task is done and whether a Stripe payment message
 * applies. isValid requires only an id.
 */
package it.talvelix.models;

import it.talvelix.R;
import it.talvelix.connection.ResponseState;
import it.talvelix.models.enums.TaskObjectEnum;
import it.talvelix.models.enums.TaskStateEnum;
import it.talvelix.utility.Utils;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class EATask implements Serializable
{
    private String id;	                //_id
    private String operationId;	        //operation_id
    private String objectId;	        //object_id
    private TaskObjectEnum objectType;	//object_type
    private TaskStateEnum taskState;	//work_state
    private ResponseState resultState;	//ret_state
    private ResponseState resultCode;	//ret_code
    private String resultMessage;	    //ret_msg
    /**
     * createOrUpdate never fills dateRaw or date; only their setters change them.
     */
    private String dateRaw;
    private Date date;

	//CONSTRUCTOR
	public EATask()
	{
        // Only this constructor sets defaults: an empty task counts as pending, with ERROR
        // results. The JSON constructor skips them, so keys missing from the JSON leave these
        // fields null and every state check false.
        taskState = TaskStateEnum.PENDING;
        resultState = ResponseState.ERROR;
        resultCode = ResponseState.ERROR;
    }
    
    public EATask(JSONObject json_object) throws JSONException
    {
    	createOrUpdate(json_object);
    }

    public boolean isValid()
    {
        return Utils.isFieldValid(id);
    }
    
    public void createOrUpdate(JSONObject json_object) throws JSONException
    {
        // A null object changes nothing and throws nothing.
        if (json_object == null)
        	return;

        // Missing and JSON-null keys are both skipped, keeping the previous value; e.g. an update
        // holding only "work_state" changes the state and leaves the id and results as they were.
        if (json_object.has("_id") && !json_object.isNull("_id"))
        	setId(json_object.getString("_id"));
        if (json_object.has("operation_id") && !json_object.isNull("operation_id"))
            setOperationId(json_object.getString("operation_id"));
        if (json_object.has("object_id") && !json_object.isNull("object_id"))
            setObjectId(json_object.getString("object_id"));
        if (json_object.has("object_type") && !json_object.isNull("object_type"))
            setObjectType(TaskObjectEnum.toEnum(json_object.getString("object_type")));
        if (json_object.has("work_state") && !json_object.isNull("work_state"))
        	setTaskState(TaskStateEnum.toEnum(json_object.getString("work_state")));
        if (json_object.has("ret_state") && !json_object.isNull("ret_state"))
            setResultState(ResponseState.toEnum(json_object.getString("ret_state")));
        if (json_object.has("ret_code") && !json_object.isNull("ret_code"))
            setResultCode(ResponseState.toEnum(json_object.getString("ret_code")));
        if (json_object.has("ret_msg") && !json_object.isNull("ret_msg"))
        	setResultMessage(json_object.getString("ret_msg"));
    }

    public boolean isPending()
    {
        return taskState == TaskStateEnum.PENDING;
    }

    public boolean isCompleted()
    {
        return taskState == TaskStateEnum.COMPLETED;
    }

    public boolean isWorking()
    {
        return taskState == TaskStateEnum.WORKING;
    }

    public boolean isFailed()
    {
        return taskState == TaskStateEnum.FAILED;
    }

    public boolean isStripePayment()
    {
        return objectType == TaskObjectEnum.STRIPE_PAYMENT;
    }

    public boolean isNewRequest()
    {
        return objectType == TaskObjectEnum.NEW_REQUEST;
    }

    public int getStringIdNotificationMessage()
    {
        if (objectType == TaskObjectEnum.STRIPE_PAYMENT)
        {
            // For a Stripe payment, any state other than COMPLETED, PENDING and WORKING included,
            // selects the failure message.
            return isCompleted() ? R.string.msg_task_payment_completed
                    : R.string.msg_task_payment_failed;
        }
        // 0 means no message; isToNotify is true for the same single type, so a caller that checks
        // it first never receives 0.
        return 0;
    }

    public boolean isToNotify()
    {
        return objectType == TaskObjectEnum.STRIPE_PAYMENT;
    }

    /****************************************
     * 	GETTERS and SETTERS
     ****************************************/
    public String getId()
    {
        return this.id;
    }
    public void setId(String id)
    {
        this.id = id;
    }
    public String getOperationId()
    {
        return this.operationId;
    }
    public void setOperationId(String operationId)
    {
        this.operationId = operationId;
    }
    public String getObjectId()
    {
        return this.objectId;
    }
    public void setObjectId(String objectId)
    {
        this.objectId = objectId;
    }
    public TaskObjectEnum getObjectType()
    {
        return this.objectType;
    }
    public void setObjectType(TaskObjectEnum objectType)
    {
        this.objectType = objectType;
    }
    public TaskStateEnum getTaskState()
    {
        return this.taskState;
    }
    public void setTaskState(TaskStateEnum taskState)
    {
        this.taskState = taskState;
    }
    public ResponseState getResultState()
    {
        return this.resultState;
    }
    public void setResultState(ResponseState resultState)
    {
        this.resultState = resultState;
    }
    public ResponseState getResultCode()
    {
        return this.resultCode;
    }
    public void setResultCode(ResponseState resultCode)
    {
        this.resultCode = resultCode;
    }
    public String getResultMessage()
    {
        return this.resultMessage;
    }
    public void setResultMessage(String resultMessage)
    {
        this.resultMessage = resultMessage;
    }
    public String getDateRaw() {
        return this.dateRaw;
    }
    public void setDateRaw(String dateRaw) {
        this.dateRaw = dateRaw;
    }
    public Date getDate() {
        return this.date;
    }
    public void setDate(Date date) {
        this.date = date;
    }
}
