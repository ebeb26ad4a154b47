/*
 * Routes insurance service requests to handler methods by service name, compared without regard to
 * case. Each handler fans the work out to the configured suppliers on a thread pool it creates
 * itself, then wraps the result in a ServiceResponseBean. Most handlers share one pattern: read
 * the supplier list from the request's service config, submit one InsuranceThread per supplier
 * through prepareAndExecuteRequest, and pass every task the same response bean of the handler's
 * type. They then shut the pool down, wait up to 40 seconds and force a stop. The schedule
 * download handler instead runs one Callable per supplier and policy number with invokeAll and
 * folds their string results into one success flag. Exceptions inside a handler's try block become
 * a Failed status with an error message rather than being thrown.
 */
package com.ws.services.util;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.interaction.base.ServiceInterface;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.insurance.base.InsurancePdfDownloadThread;
import com.ws.services.insurance.base.InsuranceThread;
import com.ws.services.insurance.bean.policy.DoenloadResponseSuccess;
import com.ws.services.insurance.bean.policy.PolicyAmendResponseBean;
import com.ws.services.insurance.bean.policy.PolicyCancelResponseBean;
import com.ws.services.insurance.bean.policy.PolicyIssueResponseBean;
import com.ws.services.insurance.bean.policy.PolicyResendRequestBean;
import com.ws.services.insurance.bean.policy.PolicyResendResponseBean;
import com.ws.services.insurance.bean.product.ProductDetailsResponseBean;
import com.ws.services.insurance.bean.product.ProductFamilyPriceResponseBean;
import com.ws.services.insurance.bean.product.ProductResponseBean;
import com.ws.services.insurance.connector.HepStarConnector;
import com.ws.services.insurance.connector.util.HepStarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Each handler call builds and shuts down its own executor, so concurrent calls share no pool.
 * Besides the log prefix, the only instance state is the serviceResponseBean field written by the
 * dispatcher.
 */
public class InsuranceUtil implements ServiceInterface {

	/**
	 * Log prefix; each method appends its own bracketed tag to it.
	 */
	public String className = "[InsuranceUtil]";

	/**
	 * Holds the result of the latest dispatch in resolveProduct_MethodUsingModel. The handlers
	 * declare a local of the same name, so they never read or write this field.
	 */
	ServiceResponseBean serviceResponseBean = null;

	/**
	 * Handles "search" by running every supplier's task against one shared ProductResponseBean and
	 * returning it inside a new ServiceResponseBean. Unlike the other pooled handlers, an empty
	 * supplier list here sets a Failed status with a "No Service Provider" message.
	 */
	public ServiceResponseBean getProductSearchResult(ServiceRequestBean requestBean) {
		String methodName = "[getProductSearchResult]";
		String logStr = className + methodName;
		List<SupplierConfigModal> serviceProviderList = null;
		// A fresh local response for each call, separate from the instance field of the same name.
		ServiceResponseBean serviceResponseBean = new ServiceResponseBean();
		ProductResponseBean abstractResponseBean = new ProductResponseBean();

		try {
			// A null service config throws here and lands in the outer catch, which returns
			// Failed.
			serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			System.out.println(logStr + " serviceProviderList Size=" + serviceProviderList.size());
			// With a single worker, suppliers run one after another in submission order, not in
			// parallel.
			int noOfThreads = 1;
			long executionTimeOut = 40;
			// The queue holds noOfThreads + 1 = 2 waiting tasks. While the single worker is busy,
			// a fourth supplier submitted before the first finishes is rejected with
			// RejectedExecutionException. prepareAndExecuteRequest catches and logs that, so that
			// supplier contributes nothing.
			ArrayBlockingQueue<Runnable> queue = new ArrayBlockingQueue<Runnable>(noOfThreads + 1);
			// Core and maximum size are both 1, so the pool never grows past one thread. The
			// 40-second keep-alive applies only to threads above the core size, and there are none
			// here.
			ThreadPoolExecutor executor = new ThreadPoolExecutor(noOfThreads, noOfThreads, executionTimeOut,
					TimeUnit.SECONDS, queue);

			if (serviceProviderList != null && serviceProviderList.size() > 0) {
				for (SupplierConfigModal eachElement : serviceProviderList) {
					// Every task receives the same abstractResponseBean instance, so all
					// suppliers' work targets one object.
					prepareAndExecuteRequest(executor, eachElement, requestBean.getRequestBean(), abstractResponseBean);
				}
				// shutdown refuses new submissions but lets the queued tasks still run to
				// completion.
				executor.shutdown();
				// Polls isTerminated in a tight loop until every submitted task has finished, with
				// no time limit. Only the search handler waits this way, and after it the timed
				// awaitTermination below finds the pool already terminated.
				while (!executor.isTerminated()) {
				}
			} else {
				// Reached for an empty list. No task was submitted, so the shutdown and wait below
				// finish at once.
				serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
				serviceResponseBean.setErrorMsg("No Service Provider Is Available For "
						+ requestBean.getProductType() + " Module");
			}

			// Runs for both branches above; calling shutdown again on a pool that is already shut
			// down has no effect.
			try {
				executor.shutdown();
				// Wait a while for existing tasks to terminate
				boolean val = executor.awaitTermination(executionTimeOut, TimeUnit.SECONDS);
				// val is true when all tasks finished within executionTimeOut seconds, 40 here.
				// False means at least one task was still queued or running when the wait expired.
				if (val) {
					CallLog.info(12, "inside InsuranceUtil " + executionTimeOut + " seconds time limit available case");
				} else {
					CallLog.info(12, "InsuranceUtil case time limit over forcing to shutdown all threads");
					// shutdownNow interrupts running tasks and drops queued ones; a task that
					// ignores interruption can keep running.
					executor.shutdownNow();
				}
			} catch (Exception ex) {
				// An InterruptedException from awaitTermination lands here, and the finally block
				// still forces the stop.
				CallLog.error(12, "Inside InsuranceUtil Executor Processing Exception :: " + ex);
				CallLog.printStackTrace(12, ex);
			} finally {
				// Issued on every path, even after a clean finish, where it does nothing.
				// shutdownNow does not wait, so isTerminated may still read false right after it.
				executor.shutdownNow();
				CallLog.info(12, "InsuranceUtil executor.isTerminated() = " + executor.isTerminated());
				CallLog.info(12, "InsuranceUtil executor.isShutdown() = " + executor.isShutdown());
				// The second shutdownNow only re-interrupts workers; the log line records whether
				// they have stopped by then.
				if (executor.isTerminated() == false) {
					CallLog.info(12, "InsuranceUtil Still thread not terminated calling shutdownnow again");
					executor.shutdownNow();
					CallLog.info(12,
							"InsuranceUtil after retrying executor.isTerminated() = " + executor.isTerminated());
				}
			}

			// The bean is attached even after the Failed status set above, so an empty-list caller
			// gets an empty ProductResponseBean together with the error message.
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception e) {
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg(
					"Problem In Getting Service Provider List For " + requestBean.getProductType() + " Module");
			System.out.println(logStr + "Excetion :" + e.getMessage());
			e.printStackTrace();
		}

		return serviceResponseBean;
	}

	/**
	 * Handles "price" with the same fan-out as search, but into a ProductFamilyPriceResponseBean,
	 * and it logs each supplier's name. An empty supplier list is not an error here: nothing is
	 * submitted, and an empty bean is returned with no status set by this method.
	 */
	public ServiceResponseBean getProductsPricedResult(ServiceRequestBean requestBean) {
		String methodName = "[getProductsPricedResult]";
		String logStr = className + methodName;
		CallLog.info(12, logStr);
		List<SupplierConfigModal> serviceProviderList = null;
		ServiceResponseBean serviceResponseBean = new ServiceResponseBean();
		ProductFamilyPriceResponseBean abstractResponseBean = new ProductFamilyPriceResponseBean();
		try {
			serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			int noOfThreads = 1;
			long executionTimeOut = 40;
			ArrayBlockingQueue<Runnable> queue = new ArrayBlockingQueue<Runnable>(noOfThreads + 1);
			ThreadPoolExecutor executor = new ThreadPoolExecutor(noOfThreads, noOfThreads, executionTimeOut,
					TimeUnit.SECONDS, queue);
			// Only a non-empty list reaches the submit-and-wait block; otherwise the executor
			// stays unused and starts no thread.
			if (serviceProviderList != null && serviceProviderList.size() > 0) {
				CallLog.info(12, logStr + "serviceProviderList Size==>" + serviceProviderList.size());
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(12, logStr + "serviceProviderList Size==>" + eachElement.getSupplierName());
					prepareAndExecuteRequest(executor, eachElement, requestBean.getRequestBean(), abstractResponseBean);
				}
				try {
					// This is the timed stop: shutdown, wait up to 40 seconds for queued and
					// running supplier tasks, then force a stop. Each step matches the search
					// handler.
					executor.shutdown();
					// Wait a while for existing tasks to terminate
					boolean val = executor.awaitTermination(executionTimeOut, TimeUnit.SECONDS);
					if (val) {
						CallLog.info(12,
								"inside InsuranceUtil " + executionTimeOut + " seconds time limit available case");
					} else {
						CallLog.info(12, "InsuranceUtil case time limit over forcing to shutdown all threads");
						executor.shutdownNow();
					}
				} catch (Exception ex) {
					CallLog.error(100, "Inside InsuranceUtil Executor Processing Exception :: " + ex);
					CallLog.printStackTrace(100, ex);
				} finally {
					// Forced stop on every path; the retry below re-interrupts any worker that has
					// not yet exited.
					executor.shutdownNow();
					CallLog.info(12, "InsuranceUtil executor.isTerminated() = " + executor.isTerminated());
					CallLog.info(12, "InsuranceUtil executor.isShutdown() = " + executor.isShutdown());
					if (executor.isTerminated() == false) {
						CallLog.info(12, "InsuranceUtil Still thread not terminated calling shutdownnow again");
						executor.shutdownNow();
						CallLog.info(12,
								"InsuranceUtil after retrying executor.isTerminated() = " + executor.isTerminated());
					}

				}
			}

			// The shared bean is attached whether the wait ended cleanly or by a forced stop, so
			// it holds whatever had been recorded in it when the pool stopped.
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception e) {
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg(
					"Problem In Getting Service Provider List For " + requestBean.getProductType() + " Module");
			System.out.println(logStr + "Excetion :" + e.getMessage());
			e.printStackTrace();
		}

		return serviceResponseBean;
	}

	/**
	 * Handles "product" with the same single-worker fan-out, collecting into a
	 * ProductDetailsResponseBean. As in the price handler, an empty list returns an empty bean
	 * without setting an error status.
	 */
	public ServiceResponseBean getProductResult(ServiceRequestBean requestBean) {
		String methodName = "[getProductResult]";
		String logStr = className + methodName;
		List<SupplierConfigModal> serviceProviderList = null;
		ServiceResponseBean serviceResponseBean = new ServiceResponseBean();
		ProductDetailsResponseBean abstractResponseBean = new ProductDetailsResponseBean();

		try {
			// A null service config fails here and is caught below as Failed.
			serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			System.out.println(logStr + " serviceProviderList Size=" + serviceProviderList.size());
			int noOfThreads = 1;
			long executionTimeOut = 40;
			ArrayBlockingQueue<Runnable> queue = new ArrayBlockingQueue<Runnable>(noOfThreads + 1);
			ThreadPoolExecutor executor = new ThreadPoolExecutor(noOfThreads, noOfThreads, executionTimeOut,
					TimeUnit.SECONDS, queue);

			if (serviceProviderList != null && serviceProviderList.size() > 0) {
				System.out.println("[InsuranceUtil][getProductSearchResult] No of service providers ::::"
						+ serviceProviderList.size());
				for (SupplierConfigModal eachElement : serviceProviderList) {
					// One task per supplier, all given the same ProductDetailsResponseBean.
					prepareAndExecuteRequest(executor, eachElement, requestBean.getRequestBean(), abstractResponseBean);
				}
				try {
					executor.shutdown();
					// Wait a while for existing tasks to terminate
					boolean val = executor.awaitTermination(executionTimeOut, TimeUnit.SECONDS);
					if (val) {
						CallLog.info(12,
								"inside InsuranceUtil " + executionTimeOut + " seconds time limit available case");
					} else {
						CallLog.info(12, "InsuranceUtil case time limit over forcing to shutdown all threads");
						executor.shutdownNow();
					}
				} catch (Exception ex) {
					CallLog.error(100, "Inside InsuranceUtil Executor Processing Exception :: " + ex);
					CallLog.printStackTrace(100, ex);
				} finally {
					executor.shutdownNow();
					CallLog.info(12, "InsuranceUtil executor.isTerminated() = " + executor.isTerminated());
					CallLog.info(12, "InsuranceUtil executor.isShutdown() = " + executor.isShutdown());
					if (executor.isTerminated() == false) {
						CallLog.info(12, "InsuranceUtil Still thread not terminated calling shutdownnow again");
						executor.shutdownNow();
						CallLog.info(12,
								"InsuranceUtil after retrying executor.isTerminated() = " + executor.isTerminated());
					}
				}
			}

			// Attached after the pool has been stopped, so no submitted task is still queued at
			// this point.
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception e) {
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg(
					"Problem In Getting Service Provider List For " + requestBean.getProductType() + " Module");
			System.out.println(logStr + "Excetion :" + e.getMessage());
			e.printStackTrace();
		}

		return serviceResponseBean;
	}

	/**
	 * Handles "policyamend" into a PolicyAmendResponseBean. The flow matches the price handler: an
	 * up to 40-second wait, a forced stop, then the shared bean is returned.
	 */
	public ServiceResponseBean getPolicyAmendResult(ServiceRequestBean requestBean) {
		String logStr = "[InsuranceUtil][getPolicyAmendResult]";
		List<SupplierConfigModal> serviceProviderList = null;
		ServiceResponseBean serviceResponseBean = new ServiceResponseBean();
		PolicyAmendResponseBean abstractResponseBean = new PolicyAmendResponseBean();

		try {
			serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			int noOfThreads = 1;
			long executionTimeOut = 40;
			ArrayBlockingQueue<Runnable> queue = new ArrayBlockingQueue<Runnable>(noOfThreads + 1);
			ThreadPoolExecutor executor = new ThreadPoolExecutor(noOfThreads, noOfThreads, executionTimeOut,
					TimeUnit.SECONDS, queue);

			if (serviceProviderList != null && serviceProviderList.size() > 0) {
				System.out.println(logStr + "No of service providers ::::" + serviceProviderList.size());
				for (SupplierConfigModal eachElement : serviceProviderList) {
					// Every supplier's task writes against the same PolicyAmendResponseBean.
					prepareAndExecuteRequest(executor, eachElement, requestBean.getRequestBean(), abstractResponseBean);
				}
				try {
					executor.shutdown();
					// Wait a while for existing tasks to terminate
					boolean val = executor.awaitTermination(executionTimeOut, TimeUnit.SECONDS);
					if (val) {
						CallLog.info(12,
								"inside InsuranceUtil " + executionTimeOut + " seconds time limit available case");
					} else {
						CallLog.info(12, "InsuranceUtil case time limit over forcing to shutdown all threads");
						executor.shutdownNow();
					}
				} catch (Exception ex) {
					CallLog.error(100, "Inside InsuranceUtil Executor Processing Exception :: " + ex);
					CallLog.printStackTrace(100, ex);
				} finally {
					executor.shutdownNow();
					CallLog.info(12, "InsuranceUtil executor.isTerminated() = " + executor.isTerminated());
					CallLog.info(12, "InsuranceUtil executor.isShutdown() = " + executor.isShutdown());
					if (executor.isTerminated() == false) {
						CallLog.info(12, "InsuranceUtil Still thread not terminated calling shutdownnow again");
						executor.shutdownNow();
						CallLog.info(12,
								"InsuranceUtil after retrying executor.isTerminated() = " + executor.isTerminated());
					}
				}
			}

			// An empty supplier list reaches here directly, returning an empty amend bean with no
			// Failed status.
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception e) {
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg(
					"Problem In Getting Service Provider List For " + requestBean.getProductType() + " Module");
			System.out.println(logStr + "Excetion :" + e.getMessage());
			e.printStackTrace();
		}

		return serviceResponseBean;
	}

	/**
	 * Handles "policyresend" into a PolicyResendResponseBean with the same single-worker,
	 * 40-second pattern.
	 */
	public ServiceResponseBean getPolicyResendResult(ServiceRequestBean requestBean) {
		String logStr = "[InsuranceUtil][getPolicyResendResult]";
		List<SupplierConfigModal> serviceProviderList = null;
		ServiceResponseBean serviceResponseBean = new ServiceResponseBean();
		PolicyResendResponseBean abstractResponseBean = new PolicyResendResponseBean();

		try {
			serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			int noOfThreads = 1;
			long executionTimeOut = 40;
			ArrayBlockingQueue<Runnable> queue = new ArrayBlockingQueue<Runnable>(noOfThreads + 1);
			ThreadPoolExecutor executor = new ThreadPoolExecutor(noOfThreads, noOfThreads, executionTimeOut,
					TimeUnit.SECONDS, queue);

			if (serviceProviderList != null && serviceProviderList.size() > 0) {
				System.out.println(logStr + "No of service providers ::::" + serviceProviderList.size());
				for (SupplierConfigModal eachElement : serviceProviderList) {
					// Suppliers beyond what one running task plus two queued tasks can hold at
					// once are rejected and skipped in prepareAndExecuteRequest.
					prepareAndExecuteRequest(executor, eachElement, requestBean.getRequestBean(), abstractResponseBean);
				}
				try {
					executor.shutdown();
					// Wait a while for existing tasks to terminate
					boolean val = executor.awaitTermination(executionTimeOut, TimeUnit.SECONDS);
					if (val) {
						CallLog.info(12,
								"inside InsuranceUtil " + executionTimeOut + " seconds time limit available case");
					} else {
						CallLog.info(12, "InsuranceUtil case time limit over forcing to shutdown all threads");
						executor.shutdownNow();
					}
				} catch (Exception ex) {
					CallLog.error(100, "Inside InsuranceUtil Executor Processing Exception :: " + ex);
					CallLog.printStackTrace(100, ex);
				} finally {
					executor.shutdownNow();
					CallLog.info(12, "InsuranceUtil executor.isTerminated() = " + executor.isTerminated());
					CallLog.info(12, "InsuranceUtil executor.isShutdown() = " + executor.isShutdown());
					if (executor.isTerminated() == false) {
						CallLog.info(12, "InsuranceUtil Still thread not terminated calling shutdownnow again");
						executor.shutdownNow();
						CallLog.info(12,
								"InsuranceUtil after retrying executor.isTerminated() = " + executor.isTerminated());
					}
				}
			}

			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception e) {
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg(
					"Problem In Getting Service Provider List For " + requestBean.getProductType() + " Module");
			System.out.println(logStr + "Excetion :" + e.getMessage());
			e.printStackTrace();
		}

		return serviceResponseBean;
	}

	/**
	 * Handles "policyissue" into a PolicyIssueResponseBean with the same pattern. Its outer catch
	 * prints only the exception message, without a stack trace.
	 */
	public ServiceResponseBean getPolicyIssueResult(ServiceRequestBean requestBean) {
		String logStr = "[InsuranceUtil][getPolicyIssueResult]";
		List<SupplierConfigModal> serviceProviderList = null;
		ServiceResponseBean serviceResponseBean = new ServiceResponseBean();
		PolicyIssueResponseBean abstractResponseBean = new PolicyIssueResponseBean();

		try {
			serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			int noOfThreads = 1;
			long executionTimeOut = 40;
			ArrayBlockingQueue<Runnable> queue = new ArrayBlockingQueue<Runnable>(noOfThreads + 1);
			ThreadPoolExecutor executor = new ThreadPoolExecutor(noOfThreads, noOfThreads, executionTimeOut,
					TimeUnit.SECONDS, queue);

			if (serviceProviderList != null && serviceProviderList.size() > 0) {
				System.out.println(logStr + "No of service providers ::::" + serviceProviderList.size());
				for (SupplierConfigModal eachElement : serviceProviderList) {
					// All supplier tasks share the single PolicyIssueResponseBean created above.
					prepareAndExecuteRequest(executor, eachElement, requestBean.getRequestBean(), abstractResponseBean);
				}
				try {
					executor.shutdown();
					// Wait a while for existing tasks to terminate
					boolean val = executor.awaitTermination(executionTimeOut, TimeUnit.SECONDS);
					if (val) {
						CallLog.info(12,
								"inside InsuranceUtil " + executionTimeOut + " seconds time limit available case");
					} else {
						CallLog.info(12, "InsuranceUtil case time limit over forcing to shutdown all threads");
						executor.shutdownNow();
					}
				} catch (Exception ex) {
					CallLog.error(100, "Inside InsuranceUtil Executor Processing Exception :: " + ex);
					CallLog.printStackTrace(100, ex);
				} finally {
					executor.shutdownNow();
					CallLog.info(12, "InsuranceUtil executor.isTerminated() = " + executor.isTerminated());
					CallLog.info(12, "InsuranceUtil executor.isShutdown() = " + executor.isShutdown());
					if (executor.isTerminated() == false) {
						CallLog.info(12, "InsuranceUtil Still thread not terminated calling shutdownnow again");
						executor.shutdownNow();
						CallLog.info(12,
								"InsuranceUtil after retrying executor.isTerminated() = " + executor.isTerminated());
					}
				}
			}

			// Returned bean reflects only tasks that ran before the timeout or forced stop.
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception e) {
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg(
					"Problem In Getting Service Provider List For " + requestBean.getProductType() + " Module");
			System.out.println(logStr + "Excetion :" + e.getMessage());
		}

		return serviceResponseBean;
	}

	/**
	 * Handles "policycancel" into a PolicyCancelResponseBean. Like the issue handler, its outer
	 * catch prints no stack trace.
	 */
	public ServiceResponseBean getPolicyCancelResult(ServiceRequestBean requestBean) {
		String logStr = "[InsuranceUtil][getPolicyCancelResult]";
		List<SupplierConfigModal> serviceProviderList = null;
		ServiceResponseBean serviceResponseBean = new ServiceResponseBean();
		PolicyCancelResponseBean abstractResponseBean = new PolicyCancelResponseBean();

		try {
			serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			int noOfThreads = 1;
			long executionTimeOut = 40;
			ArrayBlockingQueue<Runnable> queue = new ArrayBlockingQueue<Runnable>(noOfThreads + 1);
			ThreadPoolExecutor executor = new ThreadPoolExecutor(noOfThreads, noOfThreads, executionTimeOut,
					TimeUnit.SECONDS, queue);

			if (serviceProviderList != null && serviceProviderList.size() > 0) {
				System.out.println(logStr + "No of service providers ::::" + serviceProviderList.size());
				for (SupplierConfigModal eachElement : serviceProviderList) {
					// All supplier tasks share the single PolicyCancelResponseBean created above.
					prepareAndExecuteRequest(executor, eachElement, requestBean.getRequestBean(), abstractResponseBean);
				}
				try {
					executor.shutdown();
					// Wait a while for existing tasks to terminate
					boolean val = executor.awaitTermination(executionTimeOut, TimeUnit.SECONDS);
					if (val) {
						CallLog.info(12,
								"inside InsuranceUtil " + executionTimeOut + " seconds time limit available case");
					} else {
						CallLog.info(12, "InsuranceUtil case time limit over forcing to shutdown all threads");
						executor.shutdownNow();
					}
				} catch (Exception ex) {
					CallLog.error(100, "Inside InsuranceUtil Executor Processing Exception :: " + ex);
					CallLog.printStackTrace(100, ex);
				} finally {
					executor.shutdownNow();
					CallLog.info(12, "InsuranceUtil executor.isTerminated() = " + executor.isTerminated());
					CallLog.info(12, "InsuranceUtil executor.isShutdown() = " + executor.isShutdown());
					if (executor.isTerminated() == false) {
						CallLog.info(12, "InsuranceUtil Still thread not terminated calling shutdownnow again");
						executor.shutdownNow();
						CallLog.info(12,
								"InsuranceUtil after retrying executor.isTerminated() = " + executor.isTerminated());
					}
				}
			}

			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception e) {
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg(
					"Problem In Getting Service Provider List For " + requestBean.getProductType() + " Module");
			System.out.println(logStr + "Excetion :" + e.getMessage());
		}

		return serviceResponseBean;
	}

	/**
	 * Submits one InsuranceThread built from the supplier config, the caller's request bean and
	 * the shared response bean. The Future returned by submit is discarded, so an exception thrown
	 * inside the task stays in that Future and never reaches this method or its caller. Only
	 * submission failures, such as a rejection from a full queue, are caught and logged here, and
	 * the supplier is then skipped.
	 */
	private void prepareAndExecuteRequest(ExecutorService executorObj, SupplierConfigModal element,
			AbstractRequestBean abstractRequestBean, AbstractResponseBean abstractResponseBean) {
		String methodName = "[prepareAndExecuteRequest]";
		String logStr = className + methodName;
		try {
			CallLog.info(12, logStr + " Method is invoked for service provider=" + element.getSupplierName());

			if (element != null) {
				executorObj
						.submit(new InsuranceThread(element, abstractRequestBean, abstractResponseBean));
			}

		} catch (Exception e) {
			CallLog.info(12, logStr + "Exception inside prepareAndExecuteSearchRequest = " + e);
			CallLog.info(12,
					logStr + "Error occurs while fetching result for search for provider = " + element.getSupplierName());
		}

	}

	/**
	 * Compares the service name, ignoring case, against: search, price, product, policyissue,
	 * policycancel, policyamend, policyresend, familyprice, pricecrosssell and schedule. For
	 * example "PolicyIssue" selects getPolicyIssueResult and "schedule" selects
	 * getPolicyScheduleDownload. The chosen handler's result is stored in the serviceResponseBean
	 * field and returned.
	 */
	@Override
	public ServiceResponseBean resolveProduct_MethodUsingModel(ServiceRequestBean serviceRequestBean) {
		String methodName = "[resolveProduct_Method]";
		String logStr = className + methodName;
		CallLog.info(12, logStr + " Inside Method ");
		CallLog.info(12, logStr + "ServiceName= " + serviceRequestBean.getServiceName());
		try {
			// A null service name throws here. The catch below then builds a Failed response
			// naming the service and product type.
			if (serviceRequestBean.getServiceName().equalsIgnoreCase("search")) {
				serviceResponseBean = getProductSearchResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("price")) {
				serviceResponseBean = getProductsPricedResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("product")) {
				serviceResponseBean = getProductResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("policyissue")) {
				serviceResponseBean = getPolicyIssueResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("policycancel")) {
				serviceResponseBean = getPolicyCancelResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("policyamend")) {
				serviceResponseBean = getPolicyAmendResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("policyresend")) {
				serviceResponseBean = getPolicyResendResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("familyprice")) {
				serviceResponseBean = getFamilyProductsPricedResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("pricecrosssell")) {
				serviceResponseBean = getProductsPriceCrossSellResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("schedule")) {
				serviceResponseBean = getPolicyScheduleDownload(serviceRequestBean);
			}
		} catch (Exception e) {
			// Also reached by exceptions a handler lets escape, such as the request-bean cast in
			// getPolicyScheduleDownload, which sits outside that method's try.
			CallLog.printStackTrace(12, e);
			// A new response is created only while the field is still null. An existing bean is
			// reused, and its status and message are overwritten.
			if (serviceResponseBean == null) {
				serviceResponseBean = new ServiceResponseBean();
			}
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg(
					"Exception Required service " + serviceRequestBean.getServiceName() + " is not available for "
							+ serviceRequestBean.getProductType() + " Module");
		}
		return serviceResponseBean;
	}

	/**
	 * Handles "pricecrosssell" with the same flow as the price handler, also into a
	 * ProductFamilyPriceResponseBean, but without the per-supplier name logging.
	 */
	public ServiceResponseBean getProductsPriceCrossSellResult(ServiceRequestBean requestBean) {
		String methodName = "[getProductsPricedResult]";
		String logStr = className + methodName;
		List<SupplierConfigModal> serviceProviderList = null;
		ServiceResponseBean serviceResponseBean = new ServiceResponseBean();
		ProductFamilyPriceResponseBean abstractResponseBean = new ProductFamilyPriceResponseBean();
		try {
			serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			int noOfThreads = 1;
			long executionTimeOut = 40;
			ArrayBlockingQueue<Runnable> queue = new ArrayBlockingQueue<Runnable>(noOfThreads + 1);
			ThreadPoolExecutor executor = new ThreadPoolExecutor(noOfThreads, noOfThreads, executionTimeOut,
					TimeUnit.SECONDS, queue);

			if (serviceProviderList != null && serviceProviderList.size() > 0) {
				for (SupplierConfigModal eachElement : serviceProviderList) {
					// Tasks share one ProductFamilyPriceResponseBean; with one worker they run in
					// submission order.
					prepareAndExecuteRequest(executor, eachElement, requestBean.getRequestBean(), abstractResponseBean);
				}
				try {
					executor.shutdown();
					// Wait a while for existing tasks to terminate
					boolean val = executor.awaitTermination(executionTimeOut, TimeUnit.SECONDS);
					if (val) {
						CallLog.info(12,
								"inside InsuranceUtil " + executionTimeOut + " seconds time limit available case");
					} else {
						CallLog.info(12, "InsuranceUtil case time limit over forcing to shutdown all threads");
						executor.shutdownNow();
					}
				} catch (Exception ex) {
					CallLog.error(12, "Inside InsuranceUtil Executor Processing Exception :: " + ex);
					CallLog.printStackTrace(100, ex);
				} finally {
					executor.shutdownNow();
					CallLog.info(12, "InsuranceUtil executor.isTerminated() = " + executor.isTerminated());
					CallLog.info(12, "InsuranceUtil executor.isShutdown() = " + executor.isShutdown());
					if (executor.isTerminated() == false) {
						CallLog.info(12, "InsuranceUtil Still thread not terminated calling shutdownnow again");
						executor.shutdownNow();
						CallLog.info(12,
								"InsuranceUtil after retrying executor.isTerminated() = " + executor.isTerminated());
					}
				}
			}

			// An empty supplier list returns an empty bean here with no error status.
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception e) {
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg(
					"Problem In Getting Service Provider List For " + requestBean.getProductType() + " Module");
			System.out.println(logStr + "Excetion :" + e.getMessage());
			e.printStackTrace();
		}

		return serviceResponseBean;
	}

	/**
	 * Handles "familyprice" with the same single-worker flow into a
	 * ProductFamilyPriceResponseBean, up to a 40-second wait and then a forced stop.
	 */
	public ServiceResponseBean getFamilyProductsPricedResult(ServiceRequestBean requestBean) {
		String methodName = "[getProductsPricedResult]";
		String logStr = className + methodName;
		List<SupplierConfigModal> serviceProviderList = null;
		ServiceResponseBean serviceResponseBean = new ServiceResponseBean();
		ProductFamilyPriceResponseBean abstractResponseBean = new ProductFamilyPriceResponseBean();
		try {
			serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			int noOfThreads = 1;
			long executionTimeOut = 40;
			ArrayBlockingQueue<Runnable> queue = new ArrayBlockingQueue<Runnable>(noOfThreads + 1);
			ThreadPoolExecutor executor = new ThreadPoolExecutor(noOfThreads, noOfThreads, executionTimeOut,
					TimeUnit.SECONDS, queue);
			if (serviceProviderList != null && serviceProviderList.size() > 0) {
				for (SupplierConfigModal eachElement : serviceProviderList) {
					// Each supplier gets one task against the shared family-price bean.
					prepareAndExecuteRequest(executor, eachElement, requestBean.getRequestBean(), abstractResponseBean);
				}
				try {
					executor.shutdown();
					// Wait a while for existing tasks to terminate
					boolean val = executor.awaitTermination(executionTimeOut, TimeUnit.SECONDS);
					if (val) {
						CallLog.info(12,
								"inside InsuranceUtil " + executionTimeOut + " seconds time limit available case");
					} else {
						CallLog.info(12, "InsuranceUtil case time limit over forcing to shutdown all threads");
						executor.shutdownNow();
					}
				} catch (Exception ex) {
					CallLog.error(100, "Inside InsuranceUtil Executor Processing Exception :: " + ex);
					CallLog.printStackTrace(100, ex);
				} finally {
					executor.shutdownNow();
					CallLog.info(12, "InsuranceUtil executor.isTerminated() = " + executor.isTerminated());
					CallLog.info(12, "InsuranceUtil executor.isShutdown() = " + executor.isShutdown());
					if (executor.isTerminated() == false) {
						CallLog.info(12, "InsuranceUtil Still thread not terminated calling shutdownnow again");
						executor.shutdownNow();
						CallLog.info(12,
								"InsuranceUtil after retrying executor.isTerminated() = " + executor.isTerminated());
					}

				}
			}

			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception e) {
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg(
					"Problem In Getting Service Provider List For " + requestBean.getProductType() + " Module");
			System.out.println(logStr + "Excetion :" + e.getMessage());
			e.printStackTrace();
		}

		return serviceResponseBean;
	}

	/**
	 * Applies the same single-worker pattern as the resend handler, using a
	 * PolicyResendResponseBean. The dispatcher routes "schedule" to getPolicyScheduleDownload, not
	 * to this method.
	 */
	public ServiceResponseBean getPolicyScheduleDownloadOld(ServiceRequestBean requestBean) {
		String logStr = "[InsuranceUtil][getPolicyResendResult]";
		List<SupplierConfigModal> serviceProviderList = null;
		ServiceResponseBean serviceResponseBean = new ServiceResponseBean();
		PolicyResendResponseBean abstractResponseBean = new PolicyResendResponseBean();

		try {
			serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			int noOfThreads = 1;
			long executionTimeOut = 40;
			ArrayBlockingQueue<Runnable> queue = new ArrayBlockingQueue<Runnable>(noOfThreads + 1);
			ThreadPoolExecutor executor = new ThreadPoolExecutor(noOfThreads, noOfThreads, executionTimeOut,
					TimeUnit.SECONDS, queue);

			if (serviceProviderList != null && serviceProviderList.size() > 0) {
				System.out.println(logStr + "No of service providers ::::" + serviceProviderList.size());
				for (SupplierConfigModal eachElement : serviceProviderList) {
					prepareAndExecuteRequest(executor, eachElement, requestBean.getRequestBean(), abstractResponseBean);
				}
				try {
					executor.shutdown();
					// Wait a while for existing tasks to terminate
					boolean val = executor.awaitTermination(executionTimeOut, TimeUnit.SECONDS);
					if (val) {
						CallLog.info(12,
								"inside InsuranceUtil " + executionTimeOut + " seconds time limit available case");
					} else {
						CallLog.info(12, "InsuranceUtil case time limit over forcing to shutdown all threads");
						executor.shutdownNow();
					}
				} catch (Exception ex) {
					CallLog.error(100, "Inside InsuranceUtil Executor Processing Exception :: " + ex);
					CallLog.printStackTrace(100, ex);
				} finally {
					executor.shutdownNow();
					CallLog.info(12, "InsuranceUtil executor.isTerminated() = " + executor.isTerminated());
					CallLog.info(12, "InsuranceUtil executor.isShutdown() = " + executor.isShutdown());
					if (executor.isTerminated() == false) {
						CallLog.info(12, "InsuranceUtil Still thread not terminated calling shutdownnow again");
						executor.shutdownNow();
						CallLog.info(12,
								"InsuranceUtil after retrying executor.isTerminated() = " + executor.isTerminated());
					}
				}
			}

			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception e) {
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg(
					"Problem In Getting Service Provider List For " + requestBean.getProductType() + " Module");
			System.out.println(logStr + "Excetion :" + e.getMessage());
			e.printStackTrace();
		}

		return serviceResponseBean;
	}

	/**
	 * Handles "schedule" by downloading one document per policy number from each supplier in
	 * parallel. It reports a single combined outcome in a DoenloadResponseSuccess bean.
	 */
	public ServiceResponseBean getPolicyScheduleDownload(ServiceRequestBean requestBean) {
		String logStr = "[InsuranceUtil][getPolicyScheduleDownload]";
		ExecutorService executor = null;
		// The cast and the policy list size are read outside the try. A request bean of another
		// type, or a null policy list, throws out of this method to the dispatcher's catch.
		PolicyResendRequestBean request = (PolicyResendRequestBean) requestBean.getRequestBean();
		int totalPolicyNumber = request.getPolicyNumberList().size();
		CallLog.info(12, logStr + "totalPolicyNumber ::::" + totalPolicyNumber);
		List<SupplierConfigModal> serviceProviderList = null;
		ServiceResponseBean serviceResponseBean = new ServiceResponseBean();
		DoenloadResponseSuccess abstractResponseBean = new DoenloadResponseSuccess();

		try {
			serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			long executionTimeOut = 40;
			List<Callable<String>> callableTasks = new ArrayList<Callable<String>>();
			// newFixedThreadPool rejects a size of zero, so Math.max keeps at least one thread;
			// for example, 3 policy numbers give 3 threads. The pool is sized by policy count
			// alone, so 2 suppliers and 3 policies make 6 tasks sharing 3 threads.
			executor = Executors.newFixedThreadPool(Math.max(1, totalPolicyNumber));
			if (serviceProviderList != null && serviceProviderList.size() > 0) {
				CallLog.info(12, logStr + "No of service providers ::::" + serviceProviderList.size());
				for (SupplierConfigModal eachElement : serviceProviderList) {
					// One connector per supplier, shared by all of that supplier's download tasks.
					HepStarConnector connector = new HepStarConnector(eachElement);
					request = (PolicyResendRequestBean) requestBean.getRequestBean();
					// Adds one task per policy number, each given the request's location, that
					// policy number and the connector.
					for (int i = 0; i < totalPolicyNumber; i++) {
						callableTasks.add(new InsurancePdfDownloadThread(request.getLocation(),
								request.getPolicyNumberList().get(i), connector));
					}
					// The list accumulates across suppliers, so with 3 policies this logs 3 after
					// the first supplier and 6 after the second.
					CallLog.info(12, "Callable Task List Size =  " + callableTasks.size());
				}
				try {
					// invokeAll blocks until every task completes or 40 seconds pass. Tasks still
					// unfinished at the deadline are cancelled, and the futures come back in task
					// order, each one done.
					List<Future<String>> list = executor.invokeAll(callableTasks, executionTimeOut, TimeUnit.SECONDS);
					// All tasks are already finished or cancelled, so shutdown just lets the idle
					// threads exit.
					executor.shutdown();
					// Starts true only when at least one task ran. With no policy numbers the list
					// is empty, and the outcome is false.
					boolean saved = !list.isEmpty();
					for (Future<String> future : list) {
						CallLog.info(12, "future::" + future);
						// A cancelled future means that download hit the 40-second limit, which
						// makes the combined result false.
						if (future != null && future.isCancelled()) {
							CallLog.info(12, "Fail To execute:");
							saved = false;
						} else if (future != null && future.isDone()) {
							// get does not block here, because invokeAll has returned.
							// Boolean.parseBoolean is true only for "true" in any letter case, so
							// results "true", "TRUE" and "false" fold to false, and a null result
							// counts as false. If a task threw, get throws ExecutionException,
							// which skips parseDownloadResponse and leaves the bean as
							// constructed.
							saved &= Boolean.parseBoolean(future.get());
						}
					}
					// Passes the combined flag and the bean to parseDownloadResponse.
					new HepStarUtil().parseDownloadResponse(saved, abstractResponseBean);
				} catch (Exception ex) {
					CallLog.error(12, "Inside InsuranceUtil Executor Processing Exception :: " + ex);
					CallLog.printStackTrace(100, ex);
				} finally {
					// A forced stop on every path; it is a no-op after the shutdown above unless
					// an exception interrupted the block early.
					executor.shutdownNow();
					CallLog.info(12, "InsuranceUtil executor.isTerminated() = " + executor.isTerminated());
					CallLog.info(12, "InsuranceUtil executor.isShutdown() = " + executor.isShutdown());
					if (executor.isTerminated() == false) {
						CallLog.info(12, "InsuranceUtil Still thread not terminated calling shutdownnow again");
						executor.shutdownNow();
						CallLog.info(12,
								"InsuranceUtil after retrying executor.isTerminated() = " + executor.isTerminated());
					}
				}
			}

			// Attached even if the executor block failed, in which case the bean is left as
			// constructed.
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception e) {
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg(
					"Problem In Getting Service Provider List For " + requestBean.getProductType() + " Module");
			System.out.println(logStr + "Excetion :" + e.getMessage());
			e.printStackTrace();
		}

		return serviceResponseBean;
	}

	/**
	 * Variant that also takes an earlier response; it returns null for every request.
	 */
	@Override
	public ServiceResponseBean resolveProduct_MethodUsingModelPreviousResponse(
			ServiceRequestBean serviceRequestBean, AbstractResponseBean earlierResponseBean) {
		return null;
	}

}
