/*
 * Represents a server-side task parsed from JSON: its id, operation, target object, work state and
 * result fields. The no-argument constructor starts with PENDING and ERROR defaults. The JSON
 * constructor goes straight to createOrUpdate, so any key the JSON lacks stays null, taskState
 * included. createOrUpdate applies only keys that are present and not null, so the same task can
 * merge later partial updates. The state and type predicates compare enum fields, and the
 * notification helpers choose their result from objectType. dateRaw and date are never set from
 * JSON.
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

public class EA_Task implements Serializable
{
    private String id;
    private String dateRaw;
    private Date date;
    private String operationId;

    private String objectId;
    private TaskObjectEnum objectType;

    private TaskStateEnum taskState;
    private ResponseState resultState;
    private ResponseState resultCode;
    private String resultMessage;

    public EA_Task()
    {
        this.taskState = TaskStateEnum.PENDING;
        this.resultState = ResponseState.ERROR;
        this.resultCode = ResponseState.ERROR;
    }

    /**
     * This constructor does not call the no-argument one. A JSON object without work_state leaves
     * taskState null, and then every isPending/isCompleted/isWorking/isFailed check returns false.
     */
    public EA_Task(JSONObject task) throws JSONException
    {
        createOrUpdate(task);
    }

    /**
     * Validity depends on the id alone; the other fields may still be unset.
     */
    public boolean isValid()
    {
        return Utils.isFieldValid(id);
    }

    /**
     * A null argument changes nothing. Each key is tested with has and isNull, so an absent key or
     * a JSON null keeps the current value instead of clearing it.
     */
    public void createOrUpdate(JSONObject task) throws JSONException
    {
        if(task != null)
        {
            if (task.has("_id") && !task.isNull("_id"))
            {
                setId(task.getString("_id"));
            }

            if (task.has("operation_id") && !task.isNull("operation_id"))
            {
                setOperationId(task.getString("operation_id"));
            }

            if (task.has("object_id") && !task.isNull("object_id"))
            {
                setObjectId(task.getString("object_id"));
            }

            if (task.has("object_type") && !task.isNull("object_type"))
            {
                setObjectType(TaskObjectEnum.toEnum(task.getString("object_type")));
            }

            if (task.has("work_state") && !task.isNull("work_state"))
            {
                setTaskState(TaskStateEnum.toEnum(task.getString("work_state")));
            }

            if (task.has("ret_state") && !task.isNull("ret_state"))
            {
                setResultState(ResponseState.toEnum(task.getString("ret_state")));
            }

            if (task.has("ret_code") && !task.isNull("ret_code"))
            {
                setResultCode(ResponseState.toEnum(task.getString("ret_code")));
            }

            if (task.has("ret_msg") && !task.isNull("ret_msg"))
            {
                setResultMessage(task.getString("ret_msg"));
            }
        }
    }

    public boolean isPending() { return taskState == TaskStateEnum.PENDING; }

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

    public boolean isStripePayment() { return objectType == TaskObjectEnum.STRIPE_PAYMENT; }

    public boolean isNewRequest() { return objectType == TaskObjectEnum.NEW_REQUEST; }

    /**
     * objectType must be set, because a switch on a null enum throws NullPointerException. Only
     * STRIPE_PAYMENT yields a resource id: the completed message when taskState is COMPLETED, and
     * the failed message for any other state. Every other type returns 0.
     */
    public int getStringIdNotificationMessage()
    {
        int IdString = 0;

        switch (objectType)
        {
            case STRIPE_PAYMENT :
                IdString = isCompleted() ? R.string.msg_task_payment_completed : R.string.msg_task_payment_failed;
                break;
        }

        return IdString;
    }

    /**
     * Only STRIPE_PAYMENT tasks are notified; NEW_REQUEST and any other type return false. A null
     * objectType throws NullPointerException here too.
     */
    public boolean isToNotify()
    {
        boolean toNotify = false;

        switch (objectType)
        {
            case STRIPE_PAYMENT :
                toNotify = true;
                break;

            case NEW_REQUEST :
                toNotify = false;
                break;
        }

        return toNotify;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getOperationId()
    {
        return operationId;
    }

    public void setOperationId(String operationId)
    {
        this.operationId = operationId;
    }

    public String getObjectId()
    {
        return objectId;
    }

    public void setObjectId(String objectId)
    {
        this.objectId = objectId;
    }

    public TaskObjectEnum getObjectType()
    {
        return objectType;
    }

    public void setObjectType(TaskObjectEnum objectType)
    {
        this.objectType = objectType;
    }

    public TaskStateEnum getTaskState()
    {
        return taskState;
    }

    public void setTaskState(TaskStateEnum taskState)
    {
        this.taskState = taskState;
    }

    public ResponseState getResultState()
    {
        return resultState;
    }

    public void setResultState(ResponseState resultState)
    {
        this.resultState = resultState;
    }

    public ResponseState getResultCode()
    {
        return resultCode;
    }

    public void setResultCode(ResponseState resultCode)
    {
        this.resultCode = resultCode;
    }

    public String getResultMessage()
    {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage)
    {
        this.resultMessage = resultMessage;
    }

    public String getDateRaw()
    {
        return dateRaw;
    }

    public void setDateRaw(String dateRaw)
    {
        this.dateRaw = dateRaw;
    }

    public Date getDate()
    {
        return date;
    }

    public void setDate(Date date)
    {
        this.date = date;
    }
}
