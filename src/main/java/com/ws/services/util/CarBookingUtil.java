/*
 * Answers car-rental service requests by turning a service name into one of thirteen handler
 * methods, each of which runs the request against the configured suppliers and returns the outcome
 * in a ServiceResponseBean. The entry point resolveProduct_MethodUsingModel picks a handler by
 * case-insensitive name. The handler builds an empty response bean of its operation's type,
 * creates a single-thread pool, and passes each supplier to prepareAndExecuteRequest, which
 * submits a CarBookingThread and waits for it. Every supplier task of one call writes into that
 * one response bean, which the handler stores in the instance field serviceResponseBean and
 * returns, so all calls on one instance share that wrapper.
 */
package com.ws.services.util;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.interaction.base.ServiceInterface;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.carbooking.base.CarBookingThread;
import com.ws.services.carbooking.bean.CBAmendResponseBean;
import com.ws.services.carbooking.bean.CBBookingInfoRespBean;
import com.ws.services.carbooking.bean.CBBookingStatusRespBean;
import com.ws.services.carbooking.bean.CBExtraInfoRespBean;
import com.ws.services.carbooking.bean.CBPaymentMethodRespBean;
import com.ws.services.carbooking.bean.CBRentalTermsRespBean;
import com.ws.services.carbooking.bean.CarBookingResponseBean;
import com.ws.services.carbooking.bean.CarRentalBookingRespBean;
import com.ws.services.carbooking.bean.CarRentalCancellationRespBean;
import com.ws.services.carbooking.bean.CarRentalSearchRespBean;
import com.ws.services.flight.config.SupplierConfigModal;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Implements the ServiceInterface entry points for the car-booking product. Its only mutable state
 * is serviceResponseBean, so calls running at the same time on one instance read and write the
 * same wrapper object.
 */
public class CarBookingUtil implements ServiceInterface
{
    /**
     * Prefix joined to each method's own tag to form the log label, so log lines can be traced to
     * this class.
     */
    String className = "[CarBookingUtil]";
    /**
     * Created once per instance and reused by every handler and by the dispatcher, which returns
     * this same object. Nothing in the shown code sets its status back, so a Failed status set by
     * one call is still present when a later call on the same instance returns it.
     */
    ServiceResponseBean serviceResponseBean = new ServiceResponseBean();
    
    /**
     * Serves the eight pick-up and drop-off lookups (country, city and location lists and opening
     * times) that the dispatcher routes here. It gathers every supplier's answer into one
     * CarBookingResponseBean.
     */
    public ServiceResponseBean getCarBookingSearchResult(ServiceRequestBean requestBean)
    {
        String logStr = className + "[getActivitiesSearchResult 1arg]";
        // One bean per call, handed to every supplier task of this call. It is stored on the
        // shared wrapper even when no supplier is configured, so an empty supplier list yields an
        // empty bean rather than a null one.
        CarBookingResponseBean abstractResponseBean = new CarBookingResponseBean();
        
        try
        {
            // The supplier list comes from the service configuration carried on the request. If
            // getSupplier returns null, the size call in the log line below throws
            // NullPointerException and control goes to the catch block, which marks the response
            // Failed.
            List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
            
            CallLog.info(122, logStr + " serviceProviderList Size==>" + serviceProviderList.size());
            
            // An empty list skips the pool entirely and falls through to storing the still-empty
            // bean on the wrapper.
            if(serviceProviderList != null && !serviceProviderList.isEmpty())
            {
                // One core thread and one maximum thread, so the pool never runs two supplier
                // tasks at the same moment.
                final int corePoolSize = 1;
                final int maximumPoolSize = 1;
                final long keepAliveTime = 90L;
                final TimeUnit unit = TimeUnit.SECONDS;
                
                // A task submitted while the single worker is still busy waits in this queue. A
                // further task would be refused by the pool's default rejection policy with
                // RejectedExecutionException, which prepareAndExecuteRequest catches and logs.
                BlockingQueue<Runnable> workingQueue = new ArrayBlockingQueue<>(1);
                
                ThreadPoolExecutor tpe = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit,
                    workingQueue);
                
                // Suppliers are served one after another in list order. With three suppliers that
                // each reach the 90-second wait in prepareAndExecuteRequest, this loop alone takes
                // about 270 seconds.
                for(SupplierConfigModal eachElement : serviceProviderList)
                {
                    CallLog.info(122, logStr + " eachElement==>" + eachElement + "\trequest bean ===>"
                        + requestBean.getRequestBean());
                    // The same request bean and the same response bean go to every supplier. The
                    // call returns only when this supplier's task has finished or its wait has
                    // timed out.
                    prepareAndExecuteRequest(tpe, eachElement, requestBean.getRequestBean(), abstractResponseBean);
                }
                // shutdown lets a task already submitted run to its end but refuses new
                // submissions. It therefore has to come after the loop has submitted the last
                // supplier.
                tpe.shutdown();
                
                // Waits up to 90 more seconds for a task that is still running, for example one
                // that ignored the interrupt sent by cancel. The result is true once the pool has
                // fully stopped.
                boolean terminationCheck = tpe.awaitTermination(90, TimeUnit.SECONDS);
                if(terminationCheck)
                {
                    CallLog.info(122, "inside getCarSearchResult 90 seconds time limit available case");
                }
                else
                {
                    CallLog.info(122, "inside getCarSearchResult time limit over forcing to shutdown all threads");
                    // shutdownNow interrupts whatever is still running and drops any queued task.
                    // The method then carries on and returns the bean in whatever state the tasks
                    // left it.
                    tpe.shutdownNow();
                }
            }
            
            // On the normal path only the bean is set. The status is left as the shared wrapper
            // already held it.
            serviceResponseBean.setResponseBean(abstractResponseBean);
        }
        catch(Exception e)
        {
            // Exceptions are logged and not rethrown. The returned object is then the shared
            // field, holding this call's bean and marked Failed.
            CallLog.printStackTrace(122, e);
            serviceResponseBean.setResponseBean(abstractResponseBean);
            serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
        }
        
        return serviceResponseBean;
    }
    
    /**
     * Serves paymentMethodList. It uses the same supplier loop, pool and timeouts as
     * getCarBookingSearchResult, but gathers into a CBPaymentMethodRespBean.
     */
    public ServiceResponseBean getCBPaymentMethodListResult(ServiceRequestBean requestBean)
    {
        String logStr = className + "[getActivitiesSearchResult 1arg]";
        // A fresh bean per call keeps the payment methods of one request separate from any earlier
        // request, even though the wrapper that carries it is shared.
        CBPaymentMethodRespBean abstractResponseBean = new CBPaymentMethodRespBean();
        
        try
        {
            List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
            
            CallLog.info(122, logStr + " serviceProviderList Size==>" + serviceProviderList.size());
            
            if(serviceProviderList != null && !serviceProviderList.isEmpty())
            {
                final int corePoolSize = 1;
                final int maximumPoolSize = 1;
                final long keepAliveTime = 90L;
                final TimeUnit unit = TimeUnit.SECONDS;
                
                // This pool and its queue are local to the call, so two calls in flight never
                // share a worker thread. Only the wrapper field is common to them.
                BlockingQueue<Runnable> workingQueue = new ArrayBlockingQueue<>(1);
                
                ThreadPoolExecutor tpe = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit,
                    workingQueue);
                
                for(SupplierConfigModal eachElement : serviceProviderList)
                {
                    CallLog.info(122, logStr + " eachElement==>" + eachElement + "\trequest bean ===>"
                        + requestBean.getRequestBean());
                    prepareAndExecuteRequest(tpe, eachElement, requestBean.getRequestBean(), abstractResponseBean);
                }
                tpe.shutdown();
                
                // A false result is logged, and the remaining task is then interrupted in the else
                // branch. The method does not return until one of the two branches has run.
                boolean terminationCheck = tpe.awaitTermination(90, TimeUnit.SECONDS);
                if(terminationCheck)
                {
                    CallLog.info(122, "inside getCarSearchResult 90 seconds time limit available case");
                }
                else
                {
                    CallLog.info(122, "inside getCarSearchResult time limit over forcing to shutdown all threads");
                    tpe.shutdownNow();
                }
            }
            
            serviceResponseBean.setResponseBean(abstractResponseBean);
        }
        catch(Exception e)
        {
            CallLog.printStackTrace(122, e);
            serviceResponseBean.setResponseBean(abstractResponseBean);
            serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
        }
        
        return serviceResponseBean;
    }
    
    /**
     * Serves rentalTerms and gathers each supplier's result into a CBRentalTermsRespBean. The flow
     * is the same one-supplier-at-a-time loop as the other handlers.
     */
    public ServiceResponseBean getCBRentalTermsResult(ServiceRequestBean requestBean)
    {
        String logStr = className + "[getActivitiesSearchResult 1arg]";
        // The concrete bean type is chosen here. Both the supplier tasks and the caller see it
        // only through the AbstractResponseBean and wrapper types.
        CBRentalTermsRespBean abstractResponseBean = new CBRentalTermsRespBean();
        
        try
        {
            List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
            
            CallLog.info(122, logStr + " serviceProviderList Size==>" + serviceProviderList.size());
            
            if(serviceProviderList != null && !serviceProviderList.isEmpty())
            {
                final int corePoolSize = 1;
                final int maximumPoolSize = 1;
                final long keepAliveTime = 90L;
                final TimeUnit unit = TimeUnit.SECONDS;
                
                BlockingQueue<Runnable> workingQueue = new ArrayBlockingQueue<>(1);
                
                // A new executor is built for each call and shut down before the method returns,
                // so no threads outlive the call unless a task ignores shutdownNow's interrupt.
                ThreadPoolExecutor tpe = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit,
                    workingQueue);
                
                for(SupplierConfigModal eachElement : serviceProviderList)
                {
                    CallLog.info(122, logStr + " eachElement==>" + eachElement + "\trequest bean ===>"
                        + requestBean.getRequestBean());
                    prepareAndExecuteRequest(tpe, eachElement, requestBean.getRequestBean(), abstractResponseBean);
                }
                tpe.shutdown();
                
                boolean terminationCheck = tpe.awaitTermination(90, TimeUnit.SECONDS);
                if(terminationCheck)
                {
                    CallLog.info(122, "inside getCarSearchResult 90 seconds time limit available case");
                }
                else
                {
                    CallLog.info(122, "inside getCarSearchResult time limit over forcing to shutdown all threads");
                    // Interrupting here does not discard what an interrupted task already wrote
                    // into the bean. That bean is still stored on the wrapper a few lines below.
                    tpe.shutdownNow();
                }
            }
            
            serviceResponseBean.setResponseBean(abstractResponseBean);
        }
        catch(Exception e)
        {
            CallLog.printStackTrace(122, e);
            serviceResponseBean.setResponseBean(abstractResponseBean);
            serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
        }
        
        return serviceResponseBean;
    }
    
    /**
     * Serves extrasList and gathers the optional extras offered by each supplier into a
     * CBExtraInfoRespBean.
     */
    public ServiceResponseBean getCBExtraInfoResult(ServiceRequestBean requestBean)
    {
        String logStr = className + "[getCBExtraInfoResult 1arg]";
        // Created before the try block, so the catch path can still attach it to the wrapper even
        // when the failure happens while reading the supplier list.
        CBExtraInfoRespBean abstractResponseBean = new CBExtraInfoRespBean();
        
        try
        {
            List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
            
            CallLog.info(122, logStr + " serviceProviderList Size==>" + serviceProviderList.size());
            
            if(serviceProviderList != null && !serviceProviderList.isEmpty())
            {
                final int corePoolSize = 1;
                final int maximumPoolSize = 1;
                final long keepAliveTime = 90L;
                final TimeUnit unit = TimeUnit.SECONDS;
                
                BlockingQueue<Runnable> workingQueue = new ArrayBlockingQueue<>(1);
                
                ThreadPoolExecutor tpe = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit,
                    workingQueue);
                
                // The order of this list decides which supplier writes into the shared bean first.
                // A later supplier's task sees whatever earlier ones left there.
                for(SupplierConfigModal eachElement : serviceProviderList)
                {
                    CallLog.info(122, logStr + " eachElement==>" + eachElement + "\trequest bean ===>"
                        + requestBean.getRequestBean());
                    prepareAndExecuteRequest(tpe, eachElement, requestBean.getRequestBean(), abstractResponseBean);
                }
                tpe.shutdown();
                
                boolean terminationCheck = tpe.awaitTermination(90, TimeUnit.SECONDS);
                if(terminationCheck)
                {
                    CallLog.info(122, "inside getCarSearchResult 90 seconds time limit available case");
                }
                else
                {
                    CallLog.info(122, "inside getCarSearchResult time limit over forcing to shutdown all threads");
                    tpe.shutdownNow();
                }
            }
            
            serviceResponseBean.setResponseBean(abstractResponseBean);
        }
        catch(Exception e)
        {
            // Only exceptions raised in this method reach this point, such as a null configuration
            // or an interrupt during awaitTermination. A failing supplier task is already caught
            // inside prepareAndExecuteRequest.
            CallLog.printStackTrace(122, e);
            serviceResponseBean.setResponseBean(abstractResponseBean);
            serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
        }
        
        return serviceResponseBean;
    }
    
    /**
     * Serves bookingInfo and gathers the booking details returned by the suppliers into a
     * CBBookingInfoRespBean.
     */
    public ServiceResponseBean getCBBookingInfoResult(ServiceRequestBean requestBean)
    {
        String logStr = className + "[getCBBookingInfoResult 1arg]";
        // A bean type specific to booking details. Its fields are filled only by the supplier
        // tasks, never by this method.
        CBBookingInfoRespBean abstractResponseBean = new CBBookingInfoRespBean();
        
        try
        {
            List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
            
            CallLog.info(122, logStr + " serviceProviderList Size==>" + serviceProviderList.size());
            
            if(serviceProviderList != null && !serviceProviderList.isEmpty())
            {
                final int corePoolSize = 1;
                final int maximumPoolSize = 1;
                final long keepAliveTime = 90L;
                final TimeUnit unit = TimeUnit.SECONDS;
                
                BlockingQueue<Runnable> workingQueue = new ArrayBlockingQueue<>(1);
                
                ThreadPoolExecutor tpe = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit,
                    workingQueue);
                
                for(SupplierConfigModal eachElement : serviceProviderList)
                {
                    CallLog.info(122, logStr + " eachElement==>" + eachElement + "\trequest bean ===>"
                        + requestBean.getRequestBean());
                    // The call blocks this thread for up to 90 seconds per supplier. A caller
                    // waiting on bookingInfo therefore waits for every supplier in turn.
                    prepareAndExecuteRequest(tpe, eachElement, requestBean.getRequestBean(), abstractResponseBean);
                }
                tpe.shutdown();
                
                boolean terminationCheck = tpe.awaitTermination(90, TimeUnit.SECONDS);
                if(terminationCheck)
                {
                    CallLog.info(122, "inside getCarSearchResult 90 seconds time limit available case");
                }
                else
                {
                    CallLog.info(122, "inside getCarSearchResult time limit over forcing to shutdown all threads");
                    tpe.shutdownNow();
                }
            }
            
            // Stores the bean after the pool has stopped or has been told to stop. A task still
            // finishing after shutdownNow could write to the bean after this point.
            serviceResponseBean.setResponseBean(abstractResponseBean);
        }
        catch(Exception e)
        {
            CallLog.printStackTrace(122, e);
            serviceResponseBean.setResponseBean(abstractResponseBean);
            serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
        }
        
        return serviceResponseBean;
    }
    
    /**
     * Serves bookingStatus and gathers each supplier's status answer into a
     * CBBookingStatusRespBean.
     */
    public ServiceResponseBean getCBBookingStatusResult(ServiceRequestBean requestBean)
    {
        String logStr = className + "[getCBBookingStatusResult 1arg]";
        // Like every handler, it keeps its own local bean and publishes it only through the shared
        // wrapper at the end or in the catch block.
        CBBookingStatusRespBean abstractResponseBean = new CBBookingStatusRespBean();
        
        try
        {
            List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
            
            CallLog.info(122, logStr + " serviceProviderList Size==>" + serviceProviderList.size());
            
            if(serviceProviderList != null && !serviceProviderList.isEmpty())
            {
                final int corePoolSize = 1;
                final int maximumPoolSize = 1;
                final long keepAliveTime = 90L;
                final TimeUnit unit = TimeUnit.SECONDS;
                
                BlockingQueue<Runnable> workingQueue = new ArrayBlockingQueue<>(1);
                
                ThreadPoolExecutor tpe = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit,
                    workingQueue);
                
                for(SupplierConfigModal eachElement : serviceProviderList)
                {
                    CallLog.info(122, logStr + " eachElement==>" + eachElement + "\trequest bean ===>"
                        + requestBean.getRequestBean());
                    prepareAndExecuteRequest(tpe, eachElement, requestBean.getRequestBean(), abstractResponseBean);
                }
                tpe.shutdown();
                
                // Worst case for one supplier: up to 90 seconds in prepareAndExecuteRequest plus
                // up to 90 seconds here, which is about 180 seconds before the method returns.
                boolean terminationCheck = tpe.awaitTermination(90, TimeUnit.SECONDS);
                if(terminationCheck)
                {
                    CallLog.info(122, "inside getCarSearchResult 90 seconds time limit available case");
                }
                else
                {
                    CallLog.info(122, "inside getCarSearchResult time limit over forcing to shutdown all threads");
                    tpe.shutdownNow();
                }
            }
            
            serviceResponseBean.setResponseBean(abstractResponseBean);
        }
        catch(Exception e)
        {
            CallLog.printStackTrace(122, e);
            serviceResponseBean.setResponseBean(abstractResponseBean);
            // Failed is set only after the bean has been attached, so the caller still receives
            // whatever partial status the suppliers produced.
            serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
        }
        
        return serviceResponseBean;
    }
    
    /**
     * Serves bookingAmend, sending the amendment request to each supplier and gathering the
     * replies into a CBAmendResponseBean.
     */
    public ServiceResponseBean getCBAmendResult(ServiceRequestBean requestBean)
    {
        String logStr = className + "[getCBAmendResult 1arg]";
        // Each call builds its own amend bean. Two amendments handled by one instance share only
        // the wrapper, not this bean.
        CBAmendResponseBean abstractResponseBean = new CBAmendResponseBean();
        
        try
        {
            List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
            
            CallLog.info(122, logStr + " serviceProviderList Size==>" + serviceProviderList.size());
            
            if(serviceProviderList != null && !serviceProviderList.isEmpty())
            {
                final int corePoolSize = 1;
                final int maximumPoolSize = 1;
                final long keepAliveTime = 90L;
                final TimeUnit unit = TimeUnit.SECONDS;
                
                BlockingQueue<Runnable> workingQueue = new ArrayBlockingQueue<>(1);
                
                ThreadPoolExecutor tpe = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit,
                    workingQueue);
                
                for(SupplierConfigModal eachElement : serviceProviderList)
                {
                    CallLog.info(122, logStr + " eachElement==>" + eachElement + "\trequest bean ===>"
                        + requestBean.getRequestBean());
                    // Because the amend request is sent to every configured supplier in turn, a
                    // list of two suppliers makes two separate supplier calls for one amendment.
                    prepareAndExecuteRequest(tpe, eachElement, requestBean.getRequestBean(), abstractResponseBean);
                }
                tpe.shutdown();
                
                boolean terminationCheck = tpe.awaitTermination(90, TimeUnit.SECONDS);
                if(terminationCheck)
                {
                    CallLog.info(122, "inside getCarSearchResult 90 seconds time limit available case");
                }
                else
                {
                    CallLog.info(122, "inside getCarSearchResult time limit over forcing to shutdown all threads");
                    tpe.shutdownNow();
                }
            }
            
            serviceResponseBean.setResponseBean(abstractResponseBean);
        }
        catch(Exception e)
        {
            // The stack trace goes to the log and the exception is not rethrown. The caller learns
            // of the failure only through the Failed status on the returned wrapper.
            CallLog.printStackTrace(122, e);
            serviceResponseBean.setResponseBean(abstractResponseBean);
            serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
        }
        
        return serviceResponseBean;
    }
    
    /**
     * Serves search, the car availability search, gathering every supplier's offers into one
     * CarRentalSearchRespBean.
     */
    public ServiceResponseBean getCRSearchResult(ServiceRequestBean requestBean)
    {
        String logStr = className + "[getCRSearchResult 1arg]";
        // All suppliers' search results land in this single bean. How they are combined is decided
        // by the supplier task that writes to it.
        CarRentalSearchRespBean abstractResponseBean = new CarRentalSearchRespBean();
        
        try
        {
            List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
            
            CallLog.info(122, logStr + " serviceProviderList Size==>" + serviceProviderList.size());
            
            if(serviceProviderList != null && !serviceProviderList.isEmpty())
            {
                final int corePoolSize = 1;
                final int maximumPoolSize = 1;
                final long keepAliveTime = 90L;
                final TimeUnit unit = TimeUnit.SECONDS;
                
                BlockingQueue<Runnable> workingQueue = new ArrayBlockingQueue<>(1);
                
                ThreadPoolExecutor tpe = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit,
                    workingQueue);
                
                for(SupplierConfigModal eachElement : serviceProviderList)
                {
                    CallLog.info(122, logStr + " eachElement==>" + eachElement + "\trequest bean ===>"
                        + requestBean.getRequestBean());
                    prepareAndExecuteRequest(tpe, eachElement, requestBean.getRequestBean(), abstractResponseBean);
                }
                tpe.shutdown();
                
                // With two suppliers, the loop above can take up to 180 seconds and this wait up
                // to 90 more. A search can therefore hold the caller for about 270 seconds in the
                // worst case.
                boolean terminationCheck = tpe.awaitTermination(90, TimeUnit.SECONDS);
                if(terminationCheck)
                {
                    CallLog.info(122, "inside getCRSearchResult 90 seconds time limit available case");
                }
                else
                {
                    CallLog.info(122, "inside getCRSearchResult time limit over forcing to shutdown all threads");
                    // Interrupting here only stops the task still running. Offers already written
                    // by earlier suppliers stay in the bean that is returned.
                    tpe.shutdownNow();
                }
            }
            
            serviceResponseBean.setResponseBean(abstractResponseBean);
        }
        catch(Exception e)
        {
            CallLog.printStackTrace(122, e);
            serviceResponseBean.setResponseBean(abstractResponseBean);
            serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
        }
        
        return serviceResponseBean;
    }
    
    /**
     * Serves makeBooking and gathers the booking confirmation into a CarRentalBookingRespBean, the
     * same bean type that saveQuote and convertQuote use.
     */
    public ServiceResponseBean getMakeBookingResult(ServiceRequestBean requestBean)
    {
        String logStr = className + "[getMakeBookingResult 1arg]";
        // Shared bean type for the three booking-creating operations. Callers tell them apart only
        // by the service name they sent.
        CarRentalBookingRespBean abstractResponseBean = new CarRentalBookingRespBean();
        
        try
        {
            List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
            
            CallLog.info(122, logStr + " serviceProviderList Size==>" + serviceProviderList.size());
            
            if(serviceProviderList != null && !serviceProviderList.isEmpty())
            {
                final int corePoolSize = 1;
                final int maximumPoolSize = 1;
                final long keepAliveTime = 90L;
                final TimeUnit unit = TimeUnit.SECONDS;
                
                BlockingQueue<Runnable> workingQueue = new ArrayBlockingQueue<>(1);
                
                ThreadPoolExecutor tpe = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit,
                    workingQueue);
                
                for(SupplierConfigModal eachElement : serviceProviderList)
                {
                    CallLog.info(122, logStr + " eachElement==>" + eachElement + "\trequest bean ===>"
                        + requestBean.getRequestBean());
                    // The booking request is submitted to every configured supplier in list order,
                    // each one waiting for the previous to finish or time out.
                    prepareAndExecuteRequest(tpe, eachElement, requestBean.getRequestBean(), abstractResponseBean);
                }
                tpe.shutdown();
                
                boolean terminationCheck = tpe.awaitTermination(90, TimeUnit.SECONDS);
                if(terminationCheck)
                {
                    CallLog.info(122, "inside getMakeBookingResult 90 seconds time limit available case");
                }
                else
                {
                    CallLog.info(122, "inside getMakeBookingResult time limit over forcing to shutdown all threads");
                    tpe.shutdownNow();
                }
            }
            
            serviceResponseBean.setResponseBean(abstractResponseBean);
        }
        catch(Exception e)
        {
            CallLog.printStackTrace(122, e);
            // A Failed status here does not undo anything a supplier task already completed before
            // the exception. The bean carries whatever the tasks recorded.
            serviceResponseBean.setResponseBean(abstractResponseBean);
            serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
        }
        
        return serviceResponseBean;
    }
    
    /**
     * Serves saveQuote and gathers the suppliers' replies into a CarRentalBookingRespBean, with
     * the same loop and timeouts as makeBooking.
     */
    public ServiceResponseBean getSaveQuoteResult(ServiceRequestBean requestBean)
    {
        String logStr = className + "[getSaveQuoteResult 1arg]";
        // The same bean type as makeBooking, so code reading the wrapper's bean cannot tell a
        // saved quote from a booking by type alone.
        CarRentalBookingRespBean abstractResponseBean = new CarRentalBookingRespBean();
        
        try
        {
            List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
            
            CallLog.info(122, logStr + " serviceProviderList Size==>" + serviceProviderList.size());
            
            if(serviceProviderList != null && !serviceProviderList.isEmpty())
            {
                final int corePoolSize = 1;
                final int maximumPoolSize = 1;
                final long keepAliveTime = 90L;
                final TimeUnit unit = TimeUnit.SECONDS;
                
                BlockingQueue<Runnable> workingQueue = new ArrayBlockingQueue<>(1);
                
                ThreadPoolExecutor tpe = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit,
                    workingQueue);
                
                for(SupplierConfigModal eachElement : serviceProviderList)
                {
                    CallLog.info(122, logStr + " eachElement==>" + eachElement + "\trequest bean ===>"
                        + requestBean.getRequestBean());
                    // Every supplier receives the same request object. Any change a task makes to
                    // that request is seen by the tasks that run after it.
                    prepareAndExecuteRequest(tpe, eachElement, requestBean.getRequestBean(), abstractResponseBean);
                }
                tpe.shutdown();
                
                boolean terminationCheck = tpe.awaitTermination(90, TimeUnit.SECONDS);
                if(terminationCheck)
                {
                    CallLog.info(122, "inside getSaveQuoteResult 90 seconds time limit available case");
                }
                else
                {
                    CallLog.info(122, "inside getSaveQuoteResult time limit over forcing to shutdown all threads");
                    tpe.shutdownNow();
                }
            }
            
            serviceResponseBean.setResponseBean(abstractResponseBean);
        }
        catch(Exception e)
        {
            CallLog.printStackTrace(122, e);
            serviceResponseBean.setResponseBean(abstractResponseBean);
            serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
        }
        
        return serviceResponseBean;
    }
    
    /**
     * Serves convertQuote, sending the conversion to each supplier and gathering the outcome into
     * a CarRentalBookingRespBean.
     */
    public ServiceResponseBean getConvertQuoteResult(ServiceRequestBean requestBean)
    {
        String logStr = className + "[getConvertQuoteResult 1arg]";
        // The same bean type as makeBooking and saveQuote. The result of a conversion arrives in
        // the same shape as a new booking.
        CarRentalBookingRespBean abstractResponseBean = new CarRentalBookingRespBean();
        
        try
        {
            List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
            
            CallLog.info(122, logStr + " serviceProviderList Size==>" + serviceProviderList.size());
            
            if(serviceProviderList != null && !serviceProviderList.isEmpty())
            {
                final int corePoolSize = 1;
                final int maximumPoolSize = 1;
                final long keepAliveTime = 90L;
                final TimeUnit unit = TimeUnit.SECONDS;
                
                BlockingQueue<Runnable> workingQueue = new ArrayBlockingQueue<>(1);
                
                ThreadPoolExecutor tpe = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit,
                    workingQueue);
                
                for(SupplierConfigModal eachElement : serviceProviderList)
                {
                    CallLog.info(122, logStr + " eachElement==>" + eachElement + "\trequest bean ===>"
                        + requestBean.getRequestBean());
                    prepareAndExecuteRequest(tpe, eachElement, requestBean.getRequestBean(), abstractResponseBean);
                }
                // Shutdown follows the full supplier loop. A supplier whose wait timed out may
                // still be running here, which is what the wait below gives time for.
                tpe.shutdown();
                
                boolean terminationCheck = tpe.awaitTermination(90, TimeUnit.SECONDS);
                if(terminationCheck)
                {
                    CallLog.info(122, "inside getConvertQuoteResult 90 seconds time limit available case");
                }
                else
                {
                    CallLog.info(122, "inside getConvertQuoteResult time limit over forcing to shutdown all threads");
                    tpe.shutdownNow();
                }
            }
            
            serviceResponseBean.setResponseBean(abstractResponseBean);
        }
        catch(Exception e)
        {
            CallLog.printStackTrace(122, e);
            serviceResponseBean.setResponseBean(abstractResponseBean);
            serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
        }
        
        return serviceResponseBean;
    }
    
    /**
     * Serves cancelFees and gathers the cancellation charges reported by the suppliers into a
     * CarRentalCancellationRespBean.
     */
    public ServiceResponseBean getCancelFeesResult(ServiceRequestBean requestBean)
    {
        String logStr = className + "[getCancelFeesResult 1arg]";
        // The only handler that uses the cancellation bean type. cancelBooking uses
        // CarBookingResponseBean instead.
        CarRentalCancellationRespBean abstractResponseBean = new CarRentalCancellationRespBean();
        
        try
        {
            List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
            
            CallLog.info(122, logStr + " serviceProviderList Size==>" + serviceProviderList.size());
            
            if(serviceProviderList != null && !serviceProviderList.isEmpty())
            {
                final int corePoolSize = 1;
                final int maximumPoolSize = 1;
                final long keepAliveTime = 90L;
                final TimeUnit unit = TimeUnit.SECONDS;
                
                BlockingQueue<Runnable> workingQueue = new ArrayBlockingQueue<>(1);
                
                ThreadPoolExecutor tpe = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit,
                    workingQueue);
                
                for(SupplierConfigModal eachElement : serviceProviderList)
                {
                    CallLog.info(122, logStr + " eachElement==>" + eachElement + "\trequest bean ===>"
                        + requestBean.getRequestBean());
                    // Each supplier is asked for its fees in turn. If one supplier times out, the
                    // loop still moves on to the next.
                    prepareAndExecuteRequest(tpe, eachElement, requestBean.getRequestBean(), abstractResponseBean);
                }
                tpe.shutdown();
                
                boolean terminationCheck = tpe.awaitTermination(90, TimeUnit.SECONDS);
                if(terminationCheck)
                {
                    CallLog.info(122, "inside getMakeBookingResult 90 seconds time limit available case");
                }
                else
                {
                    CallLog.info(122, "inside getMakeBookingResult time limit over forcing to shutdown all threads");
                    tpe.shutdownNow();
                }
            }
            
            serviceResponseBean.setResponseBean(abstractResponseBean);
        }
        catch(Exception e)
        {
            CallLog.printStackTrace(122, e);
            serviceResponseBean.setResponseBean(abstractResponseBean);
            // The same catch path as the other handlers: the bean is attached first, then the
            // shared status is set to Failed.
            serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
        }
        
        return serviceResponseBean;
    }
    
    /**
     * Serves cancelBooking and gathers the outcome into a CarBookingResponseBean, the same bean
     * type used for the lookup lists.
     */
    public ServiceResponseBean getCancelBookingResult(ServiceRequestBean requestBean)
    {
        String logStr = className + "[getCancelBookingResult 1arg]";
        // Shares its bean type with getCarBookingSearchResult. Callers that receive it must rely
        // on the service name they sent to interpret its contents.
        CarBookingResponseBean abstractResponseBean = new CarBookingResponseBean();
        
        try
        {
            List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
            
            CallLog.info(122, logStr + " serviceProviderList Size==>" + serviceProviderList.size());
            
            if(serviceProviderList != null && !serviceProviderList.isEmpty())
            {
                final int corePoolSize = 1;
                final int maximumPoolSize = 1;
                final long keepAliveTime = 90L;
                final TimeUnit unit = TimeUnit.SECONDS;
                
                BlockingQueue<Runnable> workingQueue = new ArrayBlockingQueue<>(1);
                
                ThreadPoolExecutor tpe = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit,
                    workingQueue);
                
                for(SupplierConfigModal eachElement : serviceProviderList)
                {
                    CallLog.info(122, logStr + " eachElement==>" + eachElement + "\trequest bean ===>"
                        + requestBean.getRequestBean());
                    prepareAndExecuteRequest(tpe, eachElement, requestBean.getRequestBean(), abstractResponseBean);
                }
                tpe.shutdown();
                
                // As in every handler, this wait runs only after the loop has submitted and waited
                // on each supplier, so it covers only a task left running after its timeout.
                boolean terminationCheck = tpe.awaitTermination(90, TimeUnit.SECONDS);
                if(terminationCheck)
                {
                    CallLog.info(122, "inside getMakeBookingResult 90 seconds time limit available case");
                }
                else
                {
                    CallLog.info(122, "inside getMakeBookingResult time limit over forcing to shutdown all threads");
                    tpe.shutdownNow();
                }
            }
            
            serviceResponseBean.setResponseBean(abstractResponseBean);
        }
        catch(Exception e)
        {
            CallLog.printStackTrace(122, e);
            serviceResponseBean.setResponseBean(abstractResponseBean);
            serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
        }
        
        // Returns the shared wrapper, the same object the dispatcher hands back to its own caller.
        return serviceResponseBean;
    }
    
    /**
     * Submits a CarBookingThread for the given supplier to the executor; the thread calls the supplier and
     * fills the response bean.
     */
    private void prepareAndExecuteRequest(final ExecutorService executorObj, final SupplierConfigModal element,
        final AbstractRequestBean abstractRequestBean, final AbstractResponseBean abstractResponseBean)
    {
        // Tag used in every log line of this method, including the catch block, so each supplier
        // failure can be matched to this step.
        String logStr = className + "[prepareAndExecuteRequest]";
        try
        {
            
            CallLog.info(122, logStr + " Method is invoked for service provider="
                + element.getSupplierName());
            
            if(element == null)
                return;
            else
            {
                // Each supplier gets a new CarBookingThread that carries the supplier entry, the
                // shared request and the shared response bean. The pool runs it on its single
                // worker.
                Future<String> future = executorObj.submit(new CarBookingThread(element, abstractRequestBean,
                    abstractResponseBean));
                
                // Blocks until the supplier call has finished, or 90 seconds have passed
                try
                {
                    // get returns the string the task produced. It throws TimeoutException after
                    // 90 seconds, ExecutionException if the task threw, and InterruptedException
                    // if this thread is interrupted. All three reach the catch block below, so one
                    // failing supplier never stops the handler's loop over the others.
                    CallLog.error(122, logStr + "future result = " + future.get(90, TimeUnit.SECONDS));
                }
                finally
                {
                    // Runs on every path. After a normal finish it has no effect. After a timeout
                    // it interrupts the worker, which frees the single thread for the next
                    // supplier if the task reacts to interrupts.
                    future.cancel(true);
                }
            }
        }
        catch(Exception e)
        {
            // Logged and not rethrown, so the handler cannot tell that this supplier failed. The
            // response bean keeps whatever, if anything, the task wrote before the failure.
            CallLog.error(122, logStr + "Exception inside prepareAndExecuteSearchRequest = " + e);
            CallLog.printStackTrace(122, e);
            CallLog.error(122, logStr + "Error occurs while fetching result for search for provider = "
                + element.getSupplierName());
        }
    }
    
    /**
     * ServiceInterface entry point. It matches the service name ignoring case, so "Search" and
     * "SEARCH" both reach getCRSearchResult. The handlers' return values are not used, because
     * each handler stores its bean in serviceResponseBean, which is the object this method
     * returns.
     */
    @Override
    public ServiceResponseBean resolveProduct_MethodUsingModel(ServiceRequestBean serviceRequestBean)
    {
        String logStr = className + "[resolveProduct_MethodUsingModel]";
        CallLog.info(122, logStr + " Inside Method ");
        CallLog.info(122, logStr + "ServiceName= " + serviceRequestBean.getServiceName());
        try
        {
            
            // The eight lookup names share one handler and one bean type. A null service name
            // throws NullPointerException at the first comparison and takes the catch path.
            if(serviceRequestBean.getServiceName().equalsIgnoreCase("pickUpCountryList")
                || serviceRequestBean.getServiceName().equalsIgnoreCase("pickUpCityList")
                || serviceRequestBean.getServiceName().equalsIgnoreCase("pickUpLocationList")
                || serviceRequestBean.getServiceName().equalsIgnoreCase("dropOffCountryList")
                || serviceRequestBean.getServiceName().equalsIgnoreCase("dropOffCityList")
                || serviceRequestBean.getServiceName().equalsIgnoreCase("dropOffLocationList")
                || serviceRequestBean.getServiceName().equalsIgnoreCase("pickUpOpenTime")
                || serviceRequestBean.getServiceName().equalsIgnoreCase("dropOffOpenTime"))
            {
                // The lookup result goes into a CarBookingResponseBean on the shared wrapper.
                getCarBookingSearchResult(serviceRequestBean);
            }
            else if(serviceRequestBean.getServiceName().equalsIgnoreCase("paymentMethodList"))
            {
                getCBPaymentMethodListResult(serviceRequestBean);
            }
            else if(serviceRequestBean.getServiceName().equalsIgnoreCase("rentalTerms"))
            {
                getCBRentalTermsResult(serviceRequestBean);
            }
            else if(serviceRequestBean.getServiceName().equalsIgnoreCase("extrasList"))
            {
                getCBExtraInfoResult(serviceRequestBean);
            }
            else if(serviceRequestBean.getServiceName().equalsIgnoreCase("search"))
            {
                getCRSearchResult(serviceRequestBean);
            }
            else if(serviceRequestBean.getServiceName().equalsIgnoreCase("makeBooking"))
            {
                // makeBooking, saveQuote and convertQuote all produce a CarRentalBookingRespBean
                // on the wrapper.
                getMakeBookingResult(serviceRequestBean);
            }
            else if(serviceRequestBean.getServiceName().equalsIgnoreCase("bookingInfo"))
            {
                getCBBookingInfoResult(serviceRequestBean);
            }
            else if(serviceRequestBean.getServiceName().equalsIgnoreCase("bookingStatus"))
            {
                getCBBookingStatusResult(serviceRequestBean);
            }
            else if(serviceRequestBean.getServiceName().equalsIgnoreCase("bookingAmend"))
            {
                getCBAmendResult(serviceRequestBean);
            }
            else if(serviceRequestBean.getServiceName().equalsIgnoreCase("saveQuote"))
            {
                getSaveQuoteResult(serviceRequestBean);
            }
            else if(serviceRequestBean.getServiceName().equalsIgnoreCase("convertQuote"))
            {
                getConvertQuoteResult(serviceRequestBean);
            }
            else if(serviceRequestBean.getServiceName().equalsIgnoreCase("cancelFees"))
            {
                getCancelFeesResult(serviceRequestBean);
            }
            else if(serviceRequestBean.getServiceName().equalsIgnoreCase("cancelBooking"))
            {
                // The last recognised name. A name matching none of the branches calls no handler
                // at all.
                getCancelBookingResult(serviceRequestBean);
            }
            
        }
        catch(Exception e)
        {
            CallLog.printStackTrace(122, e);
            // The handlers catch Exception themselves, so failures inside them never reach this
            // block. It sees exceptions thrown while the names are compared, such as a null
            // service name.
            serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
            serviceResponseBean.setErrorMsg("Exception Required service " + serviceRequestBean.getServiceName()
                + " is not available for " + serviceRequestBean.getProductType() + " Module");
        }
        // For an unrecognised name, the wrapper is returned exactly as earlier calls on this
        // instance left it, with their bean and status.
        return serviceResponseBean;
        
    }
    
    @Override
    public ServiceResponseBean resolveProduct_MethodUsingModelPreviousResponse(ServiceRequestBean serviceRequestBean,
        AbstractResponseBean earlierResponseBean)
    {
        
        return serviceResponseBean;
    }
    
}
